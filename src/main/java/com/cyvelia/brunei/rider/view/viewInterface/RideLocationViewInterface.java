/*
 * Adds only a tutorial call to everything RideViewInterface declares.
 */
package com.cyvelia.brunei.rider.view.viewInterface;

public interface RideLocationViewInterface extends RideViewInterface {

    void displayTutorial();
}
