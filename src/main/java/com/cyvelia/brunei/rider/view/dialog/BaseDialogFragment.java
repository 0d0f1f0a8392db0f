package com.cyvelia.brunei.rider.view.dialog;

import com.cyvelia.brunei.rider.internal.di.HasComponent;

/**
 * The core dialog base with access to the host activity's component.
 */
public abstract class BaseDialogFragment extends com.cyvelia.brunei.core.view.dialog.BaseDialogFragment {

    public static final String TAG = "BaseDialogFragment";

    /**
     * The component of the host activity, which must implement HasComponent.
     */
    @SuppressWarnings("unchecked")
    protected <C> C getComponent(Class<C> componentType) {
        // Throws ClassCastException if the activity does not implement HasComponent or its
        // component is not of componentType.
        return componentType.cast(((HasComponent<C>) getActivity()).getComponent());
    }
}
