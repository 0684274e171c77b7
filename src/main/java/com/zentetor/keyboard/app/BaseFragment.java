/*
 * Base for the app's fragments: onCreate builds a FragmentComponent on top of the application's
 * component and passes it to the subclass's setupComponent.
 */
package com.zentetor.keyboard.app;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zentetor.keyboard.app.dependencyinjection.components.DaggerFragmentComponent;
import com.zentetor.keyboard.app.dependencyinjection.components.FragmentComponent;

/**
 * Injects each fragment in onCreate and binds its views between onViewCreated and onDestroyView.
 */
public abstract class BaseFragment extends Fragment {

    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new component is built on each onCreate, so scoped bindings in it last only as long as
        // this fragment instance.
        setupComponent(DaggerFragmentComponent.builder()
                .applicationComponent(ZentetorApplication.getInstance().getApplicationComponent())
                .build());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The unbinder is kept so that onDestroyView can drop the view references while the
        // fragment object itself stays alive.
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // It is null if onViewCreated never ran; setting it back to null stops a second
        // onDestroyView from unbinding again.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    protected abstract void setupComponent(FragmentComponent fragmentComponent);
}
