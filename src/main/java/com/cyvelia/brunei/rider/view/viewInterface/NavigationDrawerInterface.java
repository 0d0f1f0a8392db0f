/*
 * Declares no methods and extends nothing, so implementing it adds no obligations.
 */
package com.cyvelia.brunei.rider.view.viewInterface;

public interface NavigationDrawerInterface {
}
