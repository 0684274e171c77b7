/*
 * Runs the keyboard's main screen: a two-page pager with keyboard setup and a feed, switched only
 * by the bottom navigation. The activity also tracks which setup step the user is on by asking the
 * input method manager whether this keyboard is enabled and current. onCreate takes the step from
 * the launcher state or the saved bundle, fills the page list, picks the start page and selects
 * it, then acts on push-notification extras. The step is read again on restart and when the window
 * regains focus after the user returns from system settings. The polling handler relaunches this
 * activity once the keyboard becomes enabled.
 */
package com.zentetor.keyboard.ui.activity;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;

import com.zentetor.keyboard.R;
import com.zentetor.keyboard.app.BaseActivity;
import com.zentetor.keyboard.app.dependencyinjection.components.ActivityComponent;
import com.zentetor.keyboard.ethiopic.settings.SettingsActivity;
import com.zentetor.keyboard.ui.adapter.ViewPagerAdapter;
import com.zentetor.keyboard.ui.custom.viewpage.NonSwipeableViewPager;
import com.zentetor.keyboard.ui.dialog.KeyboardTestingDialog;
import com.zentetor.keyboard.ui.fragment.FeedFragment;
import com.zentetor.keyboard.ui.fragment.KeyboardSetupFragment;
import com.zentetor.keyboard.ui.viewmodel.ViewPagerItemViewModel;
import com.zentetor.keyboard.utils.AGFirebaseMessagingService;
import com.zentetor.keyboard.utils.Analytics;
import com.zentetor.keyboard.utils.Preferences;
import com.android.inputmethod.latin.utils.FeedbackUtils;
import com.android.inputmethod.latin.utils.LeakGuardHandlerWrapper;
import com.android.inputmethod.latin.utils.UncachedInputMethodManagerUtils;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.thefinestartist.finestwebview.FinestWebView;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class MainActivity extends BaseActivity {

  private static final String TAG = "AG_MAIN_ACTIVITY";

  /**
   * These indexes serve the bottom menu items, the pager pages and viewPagerItemViewModels alike,
   * and the chosen one is saved to preferences in onStop.
   */
  public static final int SETTING_POSITION = 0;
  public static final int FEED_POSITION = 1;
  /**
   * EXTRA_PAGE_ID is read as an int, but EXTRA_PUSH_PAGE_ID is read as a string and parsed, so a
   * push payload of "1" opens the feed.
   */
  public static final String EXTRA_PAGE_ID = "PAGE_ID";
  public static final String EXTRA_PUSH_PAGE_ID = "PUSH_PAGE_ID";
  public static final String EXTRA_PUSH_LINK = "PUSH_LINK";
  public static final String EXTRA_PUSH_MARKET = "PUSH_MARKET";
  private ViewPagerAdapter viewPagerAdapter;
  /**
   * Every options menu item goes in this one group.
   */
  private static final int NO_MENU_GROUP = Menu.NONE;

  /**
   * Read by determineSetupStepNumberFromLauncher and handleNotification during onCreate, so it
   * must be injected before those calls run.
   */
  @Inject Preferences preferences;

  @Override
  protected void setupComponent(final ActivityComponent activityComponent) {
    activityComponent.inject(this);
  }

  /** The state indicating step. */
  private int mStepNumber;

  /**
   * Unchecks every menu item, maps the item id to a page index and checks only that item. An id
   * matching neither case leaves mSelectedItem as it was, so the current page is shown again.
   */
  private void selectFragment(final MenuItem item) {
    // init corresponding fragment
    final Menu menu = bottomNavigationView.getMenu();
    for (int i = 0; i < menu.size(); i++) {
      menu.getItem(i).setChecked(false);
    }

    switch (item.getItemId()) {
      case R.id.bottom_menu_feed:
        mSelectedItem = FEED_POSITION;
        break;
      case R.id.bottom_menu_setting:
        mSelectedItem = SETTING_POSITION;
        break;
    }
    // getItem takes a position, not an id, so the menu's item order must match SETTING_POSITION
    // and FEED_POSITION.
    menu.getItem(mSelectedItem).setChecked(true);
    // The pager and the menu share this index. Whichever page was picked, the feed is then
    // scrolled back to its top, so FEED_POSITION of the list must hold a FeedFragment.
    viewPager.setCurrentItem(mSelectedItem);

    ((FeedFragment) viewPagerItemViewModels.get(FEED_POSITION).getFragment()).scrollTo(0,0);
    appBarLayout.setExpanded(true, true);
    setTitle(viewPagerItemViewModels.get(mSelectedItem).getTitle());
    // Makes the system call onCreateOptionsMenu again for the newly shown page.
    invalidateOptionsMenu();
  }

  /**
   * STATE_STEP keys the step in the saved-instance bundle; LAST_VISIBLE_POSITION keys the page in
   * default shared preferences.
   */
  private static final String STATE_STEP = "step";
  private static final String LAST_VISIBLE_POSITION = "lastVisiblePosition";

  /** Steps in setup wizard */
  public static final int STEP_WELCOME = 0;

  /**
   * STEP_1 to STEP_3 come from determineSetupStepNumber: not enabled, enabled but not current, and
   * current. On a launcher start, STEP_3 is turned into STEP_LAUNCHING_IME_SETTINGS.
   */
  public static final int STEP_1 = 1;
  public static final int STEP_2 = 2;
  public static final int STEP_3 = 3;
  public static final int STEP_LAUNCHING_IME_SETTINGS = 4;
  public static final int STEP_BACK_FROM_IME_SETTINGS = 5;

  /** Handler will poll IME settings. */
  private SettingsPoolingHandler mHandler;

  /** InputMethodManager to tell whether this IME is enabled or not. */
  private InputMethodManager mImm;

  /** KeyboardSetupFragment showing the setup steps. */
  private KeyboardSetupFragment mKeyboardSetupFragment;

  /**
   * Whether the step number has to be re-read from the system state when the window regains focus.
   */
  private boolean mNeedsToAdjustStepNumberToSystemState;

  /**
   * True only for 1 to 3, so onRestart leaves the welcome step and the launching steps as they
   * are.
   */
  private static boolean isInSetupSteps(final int stepNumber) {
    return stepNumber >= STEP_1 && stepNumber <= STEP_3;
  }

  /**
   * These fields are set by MainActivity_ViewBinding, which fails if a view id is missing from the
   * layout.
   */
  @BindView(R.id.activity_main_viewpager)
  NonSwipeableViewPager viewPager;

  @BindView(R.id.activity_main_toolbar)
  Toolbar toolbar;

  @BindView(R.id.activity_main_bottom_navigation)
  BottomNavigationView bottomNavigationView;

  @BindView(R.id.main_content)
  CoordinatorLayout coordinatorLayout;

  @BindView(R.id.appbar)
  AppBarLayout appBarLayout;

  /**
   * initializeViewPager fills this list after the adapter is built. selectFragment reads it by
   * index.
   */
  private List<ViewPagerItemViewModel> viewPagerItemViewModels;
  /**
   * The page index now shown. onStop persists it and onNewIntent may replace it.
   */
  private int mSelectedItem;

  BottomNavigationView.OnNavigationItemSelectedListener onNavigationItemSelectedListener =
      new BottomNavigationView.OnNavigationItemSelectedListener() {
        // Returning true marks the tapped item as selected in the navigation view.
        @Override
        public boolean onNavigationItemSelected(final MenuItem item) {
          selectFragment(item);
          return true;
        }
      };

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);

    setSupportActionBar(toolbar);

    mImm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
    // The handler is given the same manager, so polling and the direct checks ask the same
    // service.
    mHandler = new SettingsPoolingHandler(this, mImm);

    // A fresh start reads the step from the system. A recreated activity keeps the step it saved,
    // even if the system state has changed since.
    if (savedInstanceState == null) {
      mStepNumber = determineSetupStepNumberFromLauncher();
    } else {
      mStepNumber = savedInstanceState.getInt(STATE_STEP);
    }

    // Bottom navigation
    viewPagerItemViewModels = new ArrayList<>();

    viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), viewPagerItemViewModels);
    viewPager.setAdapter(viewPagerAdapter);
    // With only two pages, a limit of 2 keeps both fragments alive, so the feed's scroll call in
    // selectFragment finds a live fragment.
    viewPager.setOffscreenPageLimit(2);

    // Precedence: saved page, then the string push extra, then the int extra. For example, saved
    // 1, push "0" and no int extra give page 0.
    int defaultPage = getLastVisibleViewPage();
    if (getIntent().getStringExtra(EXTRA_PUSH_PAGE_ID) != null) {
      defaultPage = Integer.parseInt(getIntent().getStringExtra(EXTRA_PUSH_PAGE_ID));
    }
    int pageId = getIntent().getIntExtra(EXTRA_PAGE_ID, defaultPage);

    // Define Action For Selected or not selected Item
    bottomNavigationView.setOnNavigationItemSelectedListener(onNavigationItemSelectedListener);
    final MenuItem homeItem = bottomNavigationView.getMenu().getItem(pageId);
    // This must run before selectFragment, which reads viewPagerItemViewModels.get(FEED_POSITION).
    initializeViewPager();
    selectFragment(homeItem);
    AppRater.app_launched(this);
    // handleNotification may call finish(), but the rest of onCreate still runs.
    handleNotification();

    MobileAds.initialize(this);
  }

  /**
   * On Android O and later it creates the low-importance channel first. Then a push link opens in
   * an in-app web view, and a market extra opens the store and finishes this activity. Last, it
   * may subscribe to the update topic.
   */
  private void handleNotification() {

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      String channelId = getString(R.string.default_notification_channel_id);
      String channelName = getString(R.string.default_notification_channel_name);
      NotificationManager notificationManager =
          getSystemService(NotificationManager.class);
      // Channels are required from API 26. Calling this again with the same id each launch does
      // not create a second channel.
      notificationManager.createNotificationChannel(
          new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW));
    }

    if(getIntent().getStringExtra(EXTRA_PUSH_LINK) != null
        && isWebUrl(getIntent().getStringExtra(EXTRA_PUSH_LINK))){
      String url = getIntent().getStringExtra(EXTRA_PUSH_LINK);

      Bundle logEventAnalytics = new Bundle();
      logEventAnalytics.putString("url", url);
      Analytics.logEvent(Analytics.PUSH_LINK_VIEW, logEventAnalytics);

      new FinestWebView.Builder(this)
          .titleDefault(getString(R.string.english_ime_name))
          .showUrl(false)
          .titleColorRes(R.color.finestWhite)
          .iconDefaultColorRes(R.color.finestWhite)
          .show(url);
    }

    if(getIntent().getStringExtra(EXTRA_PUSH_MARKET) != null){
      String packageName = getIntent().getStringExtra(EXTRA_PUSH_MARKET);

      Bundle logEventAnalytics = new Bundle();
      logEventAnalytics.putString("packageName", packageName);
      Analytics.logEvent(Analytics.PUSH_MARKET_VIEW, logEventAnalytics);

      String url = "market://details?id=" + packageName;
      Intent i = new Intent(Intent.ACTION_VIEW);
      i.setData(Uri.parse(url));
      i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
      startActivity(i);
      // finish() does not end this method, so the topic check below still runs.
      finish();
    }

    // Subscribe update topic
    if(!preferences.getDefaultPreferences().getBoolean("version_42", false))
      AGFirebaseMessagingService.SubscribeUpdateTopic();
  }

  /**
   * Uri.parse of a string with no scheme, such as "example.com", gives a null scheme, and
   * equalsIgnoreCase(null) is false, so it is rejected.
   */
  private static boolean isWebUrl(final String url) {
    final String scheme = Uri.parse(url).getScheme();
    return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
  }

  private void initializeViewPager() {
    Log.d(TAG, "Initializing View Pager");

    // Clearing first lets the list be rebuilt without duplicates. add(index, item) needs the list
    // size to equal the index, so the setup page must be added before the feed.
    viewPagerItemViewModels.clear();

    // viewPager Item 1
    mKeyboardSetupFragment = KeyboardSetupFragment.newInstance();
    ViewPagerItemViewModel viewPagerItemViewModel = new ViewPagerItemViewModel();
    viewPagerItemViewModel.setTitle(this, R.string.title_settings);
    viewPagerItemViewModel.setFragment(mKeyboardSetupFragment);
    viewPagerItemViewModels.add(SETTING_POSITION, viewPagerItemViewModel);

    // viewPager Item 2
    final FeedFragment feedFragment = FeedFragment.newInstance();
    viewPagerItemViewModel = new ViewPagerItemViewModel();
    viewPagerItemViewModel.setTitle(this, R.string.title_feed);
    viewPagerItemViewModel.setFragment(feedFragment);
    viewPagerItemViewModels.add(FEED_POSITION, viewPagerItemViewModel);

    // refresh pager
    viewPagerAdapter.notifyDataSetChanged();
  }

  @Override
  protected void onStop() {
    // Saves the page before the superclass call, so a later getLastVisibleViewPage reopens it.
    setLastVisibleViewPage(mSelectedItem);
    super.onStop();
  }

  @Override
  protected void onNewIntent(Intent intent) {
    // -1 stands for an absent extra, so only an explicit page index switches pages. The second
    // read's default is never used because the check proves the extra is present.
    if (intent.getIntExtra(EXTRA_PAGE_ID, -1) >= 0) {
      mSelectedItem = intent.getIntExtra(EXTRA_PAGE_ID, mSelectedItem);
      selectFragment(bottomNavigationView.getMenu().getItem(mSelectedItem));
    }
    // Later getIntent calls then return this intent rather than the launch intent.
    setIntent(intent);
  }

  private void setLastVisibleViewPage(final int pos) {
    final SharedPreferences.Editor editor =
        PreferenceManager.getDefaultSharedPreferences(this).edit();
    editor.putInt(LAST_VISIBLE_POSITION, pos);
    // apply writes in the background and does not wait for disk.
    editor.apply();
  }

  private int getLastVisibleViewPage() {
    final int pos =
        PreferenceManager.getDefaultSharedPreferences(this).getInt(LAST_VISIBLE_POSITION, 0);
    // Stored values above FEED_POSITION are clamped to it. For example, 3 becomes 1.
    if (pos > FEED_POSITION) return FEED_POSITION;
    return pos;
  }

  public SettingsPoolingHandler getSettingPoolingHandler() {
    return mHandler;
  }

  public int getStepNumber() {
    return mStepNumber;
  }

  public void setStepNumber(int stepNumber) {
    mStepNumber = stepNumber;
  }

  /**
   * Re-launch setup wizard.
   */
  public void invokeSetupWizardOfThisIme() {
    // CLEAR_TOP with SINGLE_TOP brings the existing instance forward through onNewIntent. The flag
    // makes the next focus gain read the step again. The polling handler calls this once the
    // keyboard is enabled.
    final Intent intent = new Intent();
    intent.setClass(this, MainActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
        Intent.FLAG_ACTIVITY_SINGLE_TOP |
        Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

    startActivity(intent);
    mNeedsToAdjustStepNumberToSystemState = true;
  }

  /**
   * Re-launch setup wizard.
   */
  public void invokeSettingsOfThisIme() {
    final Intent intent = new Intent();
    intent.setClass(this, MainActivity.class);
    // Unlike invokeSetupWizardOfThisIme, this omits SINGLE_TOP and does not set the re-check flag.
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
        Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
    intent.putExtra("entry", "app_icon");

    startActivity(intent);
  }

  /**
   * Step 1: Bring up Settings application, so user can select this IME from the settings.
   */
  public void invokeLanguageAndInputSettings() {
    final Intent intent = new Intent();
    intent.setAction(Settings.ACTION_INPUT_METHOD_SETTINGS);
    intent.addCategory(Intent.CATEGORY_DEFAULT);
    try {
      startActivity(intent);
    } catch (final ActivityNotFoundException ex) {
      // If no settings screen handles the intent, the user is told to find it by hand instead of
      // the app crashing.
      Toast.makeText(this,
          "Sorry we unable to open Language and Input Settings. Please find it in your phone settings!",
          Toast.LENGTH_LONG).show();
    }
    // Set even on failure, so the step is checked again when focus returns.
    mNeedsToAdjustStepNumberToSystemState = true;
  }

  /**
   * Step 2: Select this IME from a context of user input.
   */
  public void invokeInputMethodPicker() {
    // Set before the picker opens, so the choice is checked again when the window regains focus.
    mNeedsToAdjustStepNumberToSystemState = true;
    mImm.showInputMethodPicker();
  }

  /**
   * Step 3: Bring up the subtype settings of this IME.
   */

  public void invokeSubtypeEnablerOfThisIme() {
    // If this package's input method isn't found, nothing opens.
    final InputMethodInfo imi = UncachedInputMethodManagerUtils.getInputMethodInfoOf(getPackageName(), mImm);
    if (imi == null) {
      return;
    }
    final Intent intent = new Intent();
    intent.setAction(Settings.ACTION_INPUT_METHOD_SUBTYPE_SETTINGS);
    intent.addCategory(Intent.CATEGORY_DEFAULT);
    intent.putExtra(Settings.EXTRA_INPUT_METHOD_ID, imi.getId());
    intent.putExtra(Intent.EXTRA_TITLE, getString(R.string.setup_step3_action));
    startActivity(intent);
  }

  public void invokeSettings(final String clickedId) {
    Intent intent = new Intent(this, SettingsActivity.class);
    // clickedId names the settings fragment SettingsActivity should open at.
    intent.putExtra(PreferenceActivity.EXTRA_SHOW_FRAGMENT, clickedId);
    startActivity(intent);
  }

  public void invokeKeyboardTestingDialog() {
    KeyboardTestingDialog keyboardTestingDialog = new KeyboardTestingDialog();
    keyboardTestingDialog.show(getSupportFragmentManager(), null);
  }

  /**
   * Examples: keyboard not enabled and welcome flag unset gives STEP_WELCOME; keyboard current
   * gives STEP_LAUNCHING_IME_SETTINGS; enabled but not current stays STEP_2.
   */
  private int determineSetupStepNumberFromLauncher() {
    int number = determineSetupStepNumber();
    if (number == STEP_1 && !preferences.getDefaultPreferences().getBoolean(Preferences.KEY_WELCOME_VIEW, false)) {
      return STEP_WELCOME;
    }
    if (number == STEP_3) {
      return STEP_LAUNCHING_IME_SETTINGS;
    }
    return number;
  }

  public int determineSetupStepNumber() {
    // Pending polls are dropped first, so a queued poll can't relaunch the wizard after the step
    // has been read. Enabled is checked before current.
    mHandler.cancelPollingImeSettings();
    if (!UncachedInputMethodManagerUtils.isThisImeEnabled(this, mImm)) {
      return STEP_1;
    } else if (!UncachedInputMethodManagerUtils.isThisImeCurrent(this, mImm)) {
      return STEP_2;
    } else {
      return STEP_3;
    }
  }

  /*
   * Setup activity life cycle callbacks.
   */

  @Override
  protected void onSaveInstanceState(final Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putInt(STATE_STEP, mStepNumber);
  }

  @Override
  protected void onRestoreInstanceState(final Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);

    mStepNumber = savedInstanceState.getInt(STATE_STEP);
  }

  @Override
  protected void onRestart() {
    super.onRestart();

    // Only mid-setup steps are read again, so a user who left for system settings sees their
    // progress on return.
    if (isInSetupSteps(mStepNumber)) {
      mStepNumber = determineSetupStepNumber();
    }
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    // A one-shot flag, cleared before use. mKeyboardSetupFragment must exist by then;
    // initializeViewPager sets it in onCreate.
    if (hasFocus && mNeedsToAdjustStepNumberToSystemState) {
      mNeedsToAdjustStepNumberToSystemState = false;
      mStepNumber = determineSetupStepNumber();
      mKeyboardSetupFragment.updateSetupStepView(mStepNumber);
    }
  }

  /**
   * Handler to poll IME settings to detect this IME is becoming the current IME.
   */
  public static final class SettingsPoolingHandler extends LeakGuardHandlerWrapper<MainActivity> {
    private static final int MSG_POLLING_IME_SETTINGS = 0;
    /**
     * In milliseconds: the keyboard's enabled state is checked five times a second while polling.
     */
    private static final long IME_SETTINGS_POLLING_INTERVAL = 200;
    private final InputMethodManager mImmInHandler;

    public SettingsPoolingHandler(@Nonnull final MainActivity ownerInstance, InputMethodManager imm) {
      super(ownerInstance);
      mImmInHandler = imm;
    }

    @Override
    public void handleMessage(final Message msg) {
      final MainActivity setupWizard = getOwnerInstance();
      // If getOwnerInstance gives null, the message is dropped and polling stops.
      if (setupWizard == null) {
        return;
      }
      switch (msg.what) {
        case MSG_POLLING_IME_SETTINGS:
          // Once enabled, polling stops and the wizard is brought forward. Otherwise the next
          // check is queued, so this repeats until enabled or cancelled.
          if (UncachedInputMethodManagerUtils.isThisImeEnabled(setupWizard, mImmInHandler)) {
            setupWizard.invokeSetupWizardOfThisIme();
            return;
          }
          startPollingImeSettings();
          break;
      }
    }

    /**
     * Each call queues one more message; cancelPollingImeSettings removes every queued one.
     */
    public void startPollingImeSettings() {
      sendMessageDelayed(obtainMessage(MSG_POLLING_IME_SETTINGS),
          IME_SETTINGS_POLLING_INTERVAL);
    }

    public void cancelPollingImeSettings() {
      removeMessages(MSG_POLLING_IME_SETTINGS);
    }
  }

  //  Menu
  /** The identifier for the "Help" menu item. */
  private static final int MENU_HELP_AND_FEEDBACK = Menu.FIRST + 2;
  /** The identifier for the "Privacy" menu item. */
  private static final int MENU_PRIVACY = Menu.FIRST + 1;
  /** The identifier for the "About" menu item. */
  private static final int MENU_ABOUT = Menu.FIRST;

  /**
   * Each item's id is also its sort order, so shown items appear as About, Privacy, then Help.
   */
  @Override
  public boolean onCreateOptionsMenu(final Menu menu) {
    // Help & Feedback menu item
    if (FeedbackUtils.isHelpAndFeedbackFormSupported()) {
      menu.add(NO_MENU_GROUP, MENU_HELP_AND_FEEDBACK, MENU_HELP_AND_FEEDBACK,
          R.string.help_and_feedback);
    }

    // Show "Privacy" menu item iff we have a valid resource for the title.
    final int privacyId = FeedbackUtils.getPrivacyTitleResId();
    // A resource id of 0 means no title, so the item is left out.
    if (privacyId != 0) {
      menu.add(NO_MENU_GROUP, MENU_PRIVACY, MENU_PRIVACY, privacyId);
    }

    // Show "About" menu item iff we have a valid resource for the title.
    final int aboutKeyboardId = FeedbackUtils.getAboutKeyboardTitleResId();
    if (aboutKeyboardId != 0) {
      menu.add(NO_MENU_GROUP, MENU_ABOUT, MENU_ABOUT, aboutKeyboardId);
    }

    return true;
  }

  @Override
  public boolean onOptionsItemSelected(final MenuItem item) {
    final int itemId = item.getItemId();
    if (itemId == MENU_HELP_AND_FEEDBACK) {
      FeedbackUtils.showHelpAndFeedbackForm(this);
      return true;
    }

    if (itemId == MENU_ABOUT) {
      FeedbackUtils.showAboutKeyboardActivity(this);
      return true;
    }

    if (itemId == MENU_PRIVACY) {
      FeedbackUtils.showPrivacyActivity(this);
      return true;
    }

    // Ids not added here go to the default handling.
    return super.onOptionsItemSelected(item);
  }
}
