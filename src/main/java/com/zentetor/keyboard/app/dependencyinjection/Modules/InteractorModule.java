/*
 * Binds each domain interactor interface to its Imp class, and builds every one from the same
 * three dependencies: an InteractorExecutor, a MainThreadExecutor and a UserRepository. The
 * interactor providers carry no scope, so each injection point or factory get() receives a new
 * object. The executors and repository passed in are whatever their own bindings yield.
 * Preferences is the only Singleton binding here and is built from a Context. The
 * InteractorModule_Provide…Factory classes call these methods and null-check their results, so
 * none of them may return null.
 */
package com.zentetor.keyboard.app.dependencyinjection.Modules;

import android.content.Context;

import com.zentetor.keyboard.domain.interactor.AccountReset;
import com.zentetor.keyboard.domain.interactor.AccountResetImp;
import com.zentetor.keyboard.domain.interactor.AccountResetRequest;
import com.zentetor.keyboard.domain.interactor.AccountResetRequestImp;
import com.zentetor.keyboard.domain.interactor.AccountVerify;
import com.zentetor.keyboard.domain.interactor.AccountVerifyImp;
import com.zentetor.keyboard.domain.interactor.AccountVerifyRequest;
import com.zentetor.keyboard.domain.interactor.AccountVerifyRequestImp;
import com.zentetor.keyboard.domain.interactor.ChangePassword;
import com.zentetor.keyboard.domain.interactor.ChangePasswordImp;
import com.zentetor.keyboard.domain.interactor.CreateComment;
import com.zentetor.keyboard.domain.interactor.CreateCommentImp;
import com.zentetor.keyboard.domain.interactor.CreateContact;
import com.zentetor.keyboard.domain.interactor.CreateContactImp;
import com.zentetor.keyboard.domain.interactor.CreateUser;
import com.zentetor.keyboard.domain.interactor.CreateUserImp;
import com.zentetor.keyboard.domain.interactor.GetComment;
import com.zentetor.keyboard.domain.interactor.GetCommentImp;
import com.zentetor.keyboard.domain.interactor.GetContentList;
import com.zentetor.keyboard.domain.interactor.GetContentListImp;
import com.zentetor.keyboard.domain.interactor.GetUser;
import com.zentetor.keyboard.domain.interactor.GetUserImp;
import com.zentetor.keyboard.domain.interactor.LikeContent;
import com.zentetor.keyboard.domain.interactor.LikeContentImp;
import com.zentetor.keyboard.domain.interactor.Login;
import com.zentetor.keyboard.domain.interactor.LoginImp;
import com.zentetor.keyboard.domain.interactor.RemoveContact;
import com.zentetor.keyboard.domain.interactor.RemoveContactImp;
import com.zentetor.keyboard.domain.interactor.RemoveLikeContent;
import com.zentetor.keyboard.domain.interactor.RemoveLikeContentImp;
import com.zentetor.keyboard.domain.interactor.SearchUser;
import com.zentetor.keyboard.domain.interactor.SearchUserImp;
import com.zentetor.keyboard.domain.interactor.SyncContact;
import com.zentetor.keyboard.domain.interactor.SyncContactImp;
import com.zentetor.keyboard.domain.interactor.UpdateUser;
import com.zentetor.keyboard.domain.interactor.UpdateUserImp;
import com.zentetor.keyboard.domain.repository.UserRepository;
import com.zentetor.keyboard.executor.InteractorExecutor;
import com.zentetor.keyboard.executor.MainThreadExecutor;
import com.zentetor.keyboard.utils.Preferences;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Holds no fields, so one instance can serve every factory, and its methods depend only on their
 * arguments.
 */
@Module public class InteractorModule {

  /**
   * A new CreateUserImp is built on each call, so state kept inside one interactor is not seen by
   * another injection.
   */
  @Provides public CreateUser provideCreateUser(InteractorExecutor interactorExecutor,
      MainThreadExecutor mainThreadExecutor, UserRepository userRepository) {
    return new CreateUserImp(interactorExecutor, mainThreadExecutor, userRepository);
  }

  /**
   * GetUser and SearchUser are built the same way; only the Imp class decides how each one uses
   * the repository.
   */
  @Provides public GetUser provideGetUser(InteractorExecutor interactorExecutor,
      MainThreadExecutor mainThreadExecutor, UserRepository userRepository) {
    return new GetUserImp(interactorExecutor, mainThreadExecutor, userRepository);
  }

  @Provides public SearchUser provideSearchUser(InteractorExecutor interactorExecutor,
      MainThreadExecutor mainThreadExecutor, UserRepository userRepository) {
    return new SearchUserImp(interactorExecutor, mainThreadExecutor, userRepository);
  }

  /**
   * Login shares nothing with the other interactors except the injected executors and repository,
   * whatever scope those bindings carry.
   */
  @Provides public Login provideLogin(InteractorExecutor interactorExecutor,
      MainThreadExecutor mainThreadExecutor, UserRepository userRepository) {
    return new LoginImp(interactorExecutor, mainThreadExecutor, userRepository);
  }

  /**
   * AccountReset and AccountResetRequest are separate bindings with separate Imp classes, so
   * requesting one never supplies the other.
   */
  @Provides public AccountReset provideAccountReset(InteractorExecutor interactorExecutor,
      MainThreadExecutor mainThreadExecutor, UserRepository userRepository) {
    return new AccountResetImp(interactorExecutor, mainThreadExecutor, userRepository);
  }

  @Provides public AccountResetRequest provideAccountResetRequest(InteractorExecutor interactorExecutor,
      MainThreadExecutor mainThreadExecutor, UserRepository userRepository) {
    return new AccountResetRequestImp(interactorExecutor, mainThreadExecutor, userRepository);
  }

  /**
   * The verify pair mirrors the reset pair: two bindings and two independent instances.
   */
  @Provides public AccountVerify provideAccountVerify(InteractorExecutor interactorExecutor,
      MainThreadExecutor mainThreadExecutor, UserRepository userRepository) {
    return new AccountVerifyImp(interactorExecutor, mainThreadExecutor, userRepository);
  }

  @Provides public AccountVerifyRequest provideAccountVerifyRequest(InteractorExecutor interactorExecutor,
      MainThreadExecutor mainThreadExecutor, UserRepository userRepository) {
    return new AccountVerifyRequestImp(interactorExecutor, mainThreadExecutor, userRepository);
  }

  /**
   * Like every provider here, this one takes its dependencies as parameters, so the graph must
   * bind InteractorExecutor, MainThreadExecutor and UserRepository or the component will not
   * build.
   */
  @Provides public SyncContact provideSyncContact(InteractorExecutor interactorExecutor,
      MainThreadExecutor mainThreadExecutor, UserRepository userRepository) {
    return new SyncContactImp(interactorExecutor, mainThreadExecutor, userRepository);
  }

  /**
   * UpdateUser and ChangePassword are distinct bindings, so a caller that needs both must request
   * each one.
   */
  @Provides public UpdateUser provideUpdateUser(InteractorExecutor interactorExecutor,
      MainThreadExecutor mainThreadExecutor, UserRepository userRepository) {
    return new UpdateUserImp(interactorExecutor, mainThreadExecutor, userRepository);
  }

  /**
   * InteractorModule_ProvideChangePasswordFactory calls this with values it fetches from three
   * Providers on each get(), so every request runs those three lookups first.
   */
  @Provides public ChangePassword provideChangePassword(InteractorExecutor interactorExecutor,
      MainThreadExecutor mainThreadExecutor, UserRepository userRepository) {
    return new ChangePasswordImp(interactorExecutor, mainThreadExecutor, userRepository);
  }

  /**
   * CreateContact and RemoveContact likewise each receive their own new instance.
   */
  @Provides public CreateContact provideCreateContact(InteractorExecutor interactorExecutor,
      MainThreadExecutor mainThreadExecutor, UserRepository userRepository) {
    return new CreateContactImp(interactorExecutor, mainThreadExecutor, userRepository);
  }

  @Provides public RemoveContact provideRemoveContact(InteractorExecutor interactorExecutor,
      MainThreadExecutor mainThreadExecutor, UserRepository userRepository) {
    return new RemoveContactImp(interactorExecutor, mainThreadExecutor, userRepository);
  }

  /**
   * The content and like interactors also go through UserRepository; no separate content
   * repository is bound here.
   */
  @Provides public GetContentList provideGetContentList(InteractorExecutor interactorExecutor,
      MainThreadExecutor mainThreadExecutor, UserRepository userRepository) {
    return new GetContentListImp(interactorExecutor, mainThreadExecutor, userRepository);
  }

  /**
   * RemoveLikeContent and LikeContent are independent bindings, and nothing here orders or links
   * their calls.
   */
  @Provides public RemoveLikeContent provideRemoveLikeContent(InteractorExecutor interactorExecutor,
      MainThreadExecutor mainThreadExecutor, UserRepository userRepository) {
    return new RemoveLikeContentImp(interactorExecutor, mainThreadExecutor, userRepository);
  }

  @Provides public LikeContent provideLikeContent(InteractorExecutor interactorExecutor,
      MainThreadExecutor mainThreadExecutor, UserRepository userRepository) {
    return new LikeContentImp(interactorExecutor, mainThreadExecutor, userRepository);
  }

  /**
   * Comment creation and comment lookup likewise receive new instances on each request.
   */
  @Provides public CreateComment provideCreateComment(InteractorExecutor interactorExecutor,
      MainThreadExecutor mainThreadExecutor, UserRepository userRepository) {
    return new CreateCommentImp(interactorExecutor, mainThreadExecutor, userRepository);
  }

  @Provides public GetComment provideGetComment(InteractorExecutor interactorExecutor,
      MainThreadExecutor mainThreadExecutor, UserRepository userRepository) {
    return new GetCommentImp(interactorExecutor, mainThreadExecutor, userRepository);
  }

  /**
   * Singleton makes the component keep the first Preferences it builds and return that one
   * afterwards, so every consumer in that component shares one object.
   */
  @Singleton @Provides public Preferences providePreferances(Context context) {
    // The Context comes from another binding in the graph; this module does not supply it.
    return new Preferences(context);
  }
}
