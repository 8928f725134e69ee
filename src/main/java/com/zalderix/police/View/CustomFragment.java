package com.zalderix.police.View;

import androidx.fragment.app.Fragment;

/**
 * A pager fragment that tracks whether the user can see it. Each time it becomes visible,
 * onVisibleLoad runs; subclasses load their data there once their views exist.
 */
public abstract class CustomFragment extends Fragment {

    /**
     * Whether the fragment is the page the user currently sees.
     */
    protected boolean isVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisibleLoad();
        } else {
            isVisible = false;
        }
    }

    protected abstract void onVisibleLoad();
}
