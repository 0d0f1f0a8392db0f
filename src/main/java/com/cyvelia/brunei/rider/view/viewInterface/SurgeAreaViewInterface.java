/*
 * A single callback that shows the given Cost quote.
 */
package com.cyvelia.brunei.rider.view.viewInterface;

import com.cyvelia.brunei.core.domain.model.Cost;

public interface SurgeAreaViewInterface extends BaseViewInterface{

    void displayCost(Cost cost);

}
