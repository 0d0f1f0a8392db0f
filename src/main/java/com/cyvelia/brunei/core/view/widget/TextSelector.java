package com.cyvelia.brunei.core.view.widget;

/**
 * This interface should be implemented by Views that can render a text
 * representation of its state.
 */
public interface TextSelector {
    /**
     * Text shown for the selected, unselected and loading states.
     */
    CharSequence getSelectedText();

    CharSequence getUnselectedText();

    CharSequence getLoadingText();

    CharSequence getText(boolean selected);
}
