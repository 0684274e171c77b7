/*
 * Declares the app-wide singleton graph built from six modules. Dependent graphs, such as the
 * activity and fragment graphs, can only reach the objects that are listed here as methods. Any
 * shared object or interactor a dependent graph needs must therefore get a getter in this
 * interface before that graph can use it.
 */
package com.zentetor.keyboard.app.dependencyinjection.components;

import android.content.Context;

import com.zentetor.keyboard.app.ZentetorApplication;
import com.zentetor.keyboard.app.dependencyinjection.Modules.ApplicationModule;
import com.zentetor.keyboard.app.dependencyinjection.Modules.ExecutorModule;
import com.zentetor.keyboard.app.dependencyinjection.Modules.InteractorModule;
import com.zentetor.keyboard.app.dependencyinjection.Modules.PresenterModule;
import com.zentetor.keyboard.app.dependencyinjection.Modules.ReactiveModule;
import com.zentetor.keyboard.app.dependencyinjection.Modules.RepositoryModule;
import com.zentetor.keyboard.domain.interactor.AccountReset;
import com.zentetor.keyboard.domain.interactor.AccountVerify;
import com.zentetor.keyboard.domain.interactor.ChangePassword;
import com.zentetor.keyboard.domain.interactor.GetContentList;
import com.zentetor.keyboard.domain.interactor.GetUser;
import com.zentetor.keyboard.domain.interactor.Login;
import com.zentetor.keyboard.domain.interactor.RemoveContact;
import com.zentetor.keyboard.domain.interactor.SearchUser;
import com.zentetor.keyboard.ui.presenter.FeedListPresenter;
import com.zentetor.keyboard.utils.Preferences;

import dagger.Component;

import java.net.CookieStore;

import javax.inject.Singleton;

@Singleton
@Component(modules = {ApplicationModule.class, ExecutorModule.class, InteractorModule.class, RepositoryModule.class,
        PresenterModule.class, ReactiveModule.class})
public interface ApplicationComponent {

    // Receives the application instance so that any of its injectable members can be filled from
    // this graph.
    void inject(ZentetorApplication app);

    //Expose to sub-graphs
    Context getContext();
    // Exposed so that dependent graphs can read the app's cookie store without holding the
    // networking setup themselves.
    CookieStore getCookieStore();
    Preferences getPreference();

    // Fragment graphs pull the feed presenter through this method. Whether each call yields a new
    // presenter depends on how the implementation scopes it.
    FeedListPresenter getFeedListPresenter();

    //Expose interactors
    GetUser getUser();
    // Each of these interactor getters lets a dependent graph obtain a ready interactor without
    // knowing which executors or repository it was built from.
    SearchUser getSearchUser();
    ChangePassword getChangePassword();
    Login getLogin();
    RemoveContact getRemoveContact();
    AccountVerify getAccountVerify();
    AccountReset getAccountReset();
    GetContentList getContentList();
}
