/*
 * Adds going back and showing a tutorial to everything RideViewInterface declares.
 */
package com.cyvelia.brunei.rider.view.viewInterface;

public interface RideDestinationViewInterface extends RideViewInterface {
    void openPreviousPage();

    void displayTutorial();
}
