// Stand-in for the imagechooser library's ChooserException: the chooser could not be started.
package com.kbeanie.imagechooser.exceptions;

public class ChooserException extends Exception {

    public ChooserException(String message) {
        super(message);
    }
}
