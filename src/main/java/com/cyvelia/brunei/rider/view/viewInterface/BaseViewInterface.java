/*
 * Extends the core base view interface with an onError callback that receives a StrollError.
 */
package com.cyvelia.brunei.rider.view.viewInterface;

import com.cyvelia.brunei.core.rest.error.StrollError;

public interface BaseViewInterface extends com.cyvelia.brunei.core.view.viewinterface.BaseViewInterface {
    void onError(StrollError error);
}
