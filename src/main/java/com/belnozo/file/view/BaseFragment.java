/*
 * A fragment base whose onCreateView leaves building the view to each subclass's onSubViewLoaded.
 */
package com.belnozo.file.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * The app's fragments give their view through onSubViewLoaded.
 */
public abstract class BaseFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return onSubViewLoaded(inflater, container);
    }

    /**
     * Gets the inflater and the parent container, which may be null; the saved state is not passed
     * on.
     */
    protected abstract View onSubViewLoaded(LayoutInflater layoutInflater, ViewGroup viewGroup);
}
