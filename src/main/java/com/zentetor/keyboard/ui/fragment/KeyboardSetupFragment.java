/*
 * Runs a three-step wizard for enabling and selecting this keyboard, followed by a configuration
 * screen of shortcuts into its settings. onCreateView inflates one layout that holds the welcome,
 * steps and configuration views. It wires every button to this fragment or to a SetupStep
 * runnable, and each of those calls a launcher on the hosting MainActivity. The current step
 * number is stored in the activity, not here. onResume and onClick read and change that number,
 * then either show the configuration screen or call updateSetupStepView. updateSetupStepView marks
 * a step finished when it lies before the step the input-method state calls for, and
 * SetupStepGroup shows only that one step.
 */
package com.zentetor.keyboard.ui.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.zentetor.keyboard.R;
import com.zentetor.keyboard.app.BaseFragment;
import com.zentetor.keyboard.app.dependencyinjection.components.FragmentComponent;
import com.zentetor.keyboard.compat.TextViewCompatUtils;
import com.zentetor.keyboard.compat.ViewCompatUtils;
import com.zentetor.keyboard.ethiopic.settings.AdvancedSettingsFragment;
import com.zentetor.keyboard.ethiopic.settings.CorrectionSettingsFragment;
import com.zentetor.keyboard.ethiopic.settings.PreferencesSettingsFragment;
import com.zentetor.keyboard.ethiopic.settings.ThemeSettingsFragment;
import com.zentetor.keyboard.ethiopic.setup.SetupStepIndicatorView;
import com.zentetor.keyboard.ui.activity.MainActivity;
import com.zentetor.keyboard.utils.Preferences;
import com.android.inputmethod.latin.utils.UncachedInputMethodManagerUtils;

import java.util.ArrayList;

import javax.inject.Inject;

public class KeyboardSetupFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "AG_SETUP_FRAGMENT";

    /**
     * Set through setupComponent by the generated members injector; updateSetupStepView uses it to
     * record that the welcome screen was shown.
     */
    @Inject
    Preferences preferences;

    /**
     * Host activity, cast in onCreate so it is ready before onCreateView; the cast throws
     * ClassCastException if this fragment is hosted by any other activity type.
     */
    private MainActivity activity;
    private View mWelcomeScreen;
    private View mSetupScreen;
    private View mConfigScreen;
    private SetupStepGroup mSetupStepGroup;
    /**
     * Kept as a field so onClick can compare the clicked view against it and let the user return
     * to step 1.
     */
    private TextView mStep1Bullet;
    /**
     * mActionStart, mActionNext and mActionFinish are matched by object identity in onClick, not
     * by id.
     */
    private View mActionStart;
    private View mActionNext;
    private TextView mActionFinish;

    public static KeyboardSetupFragment newInstance() {
        return new KeyboardSetupFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreateView, onResume and every click handler use this reference without a null check.
        activity = (MainActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.setup_wizard,null);

        // Obtain the AppName to be displayed for explanation.
        final String appName = getResources().getString(activity.getApplicationInfo().labelRes);

        // Welcome screen
        mWelcomeScreen = view.findViewById(R.id.setup_welcome_screen);
        ((TextView) view.findViewById(R.id.setup_welcome_title)).setText(
                getString(R.string.setup_welcome_title, appName));

        // The setup wizard consists of N steps; each step has a title, a description and
        // an action.
        mSetupScreen = view.findViewById(R.id.setup_steps_screen);
        ((TextView) view.findViewById(R.id.setup_title)).setText(
                getString(R.string.setup_steps_title, appName));

        // Configuration screen
        mConfigScreen = view.findViewById(R.id.setup_config_screen);
        ((TextView) view.findViewById(R.id.setup_config_title)).setText(
                getString(R.string.setup_steps_title, appName));

        // Each configuration entry gets a start-side icon and this fragment as its listener;
        // onClick then tells the entries apart by view id.
        final TextView configTest = view.findViewById(R.id.setup_config_test);
        TextViewCompatUtils.setCompoundDrawablesRelativeWithIntrinsicBounds(configTest,
                getResources().getDrawable(R.drawable.ic_config_test), null, null, null);
        configTest.setOnClickListener(this);

        final TextView configLang = view.findViewById(R.id.setup_config_lang);
        TextViewCompatUtils.setCompoundDrawablesRelativeWithIntrinsicBounds(configLang,
                getResources().getDrawable(R.drawable.ic_config_lang), null, null, null);
        configLang.setOnClickListener(this);

        final TextView configPref = view.findViewById(R.id.setup_config_pref);
        TextViewCompatUtils.setCompoundDrawablesRelativeWithIntrinsicBounds(configPref,
                getResources().getDrawable(R.drawable.ic_config_pref), null, null, null);
        configPref.setOnClickListener(this);

        final TextView configTheme = view.findViewById(R.id.setup_config_theme);
        TextViewCompatUtils.setCompoundDrawablesRelativeWithIntrinsicBounds(configTheme,
                getResources().getDrawable(R.drawable.ic_config_theme), null, null, null);
        configTheme.setOnClickListener(this);

        final TextView configCorrection = view.findViewById(R.id.setup_config_correction);
        TextViewCompatUtils.setCompoundDrawablesRelativeWithIntrinsicBounds(configCorrection,
                getResources().getDrawable(R.drawable.ic_config_correction), null, null, null);
        configCorrection.setOnClickListener(this);

        final TextView configAdvanced = view.findViewById(R.id.setup_config_advanced);
        TextViewCompatUtils.setCompoundDrawablesRelativeWithIntrinsicBounds(configAdvanced,
                getResources().getDrawable(R.drawable.ic_config_advanced), null, null, null);
        configAdvanced.setOnClickListener(this);

        final SetupStepIndicatorView indicatorView = view.findViewById(R.id.setup_step_indicator);
        // Steps must be added in display order, because the indicator count comes from the group
        // size.
        mSetupStepGroup = new SetupStepGroup(indicatorView);
        mStep1Bullet = view.findViewById(R.id.setup_step1_bullet);
        // Clicks on the step 1 bullet reach the default branch of onClick, which moves back to
        // step 1 only while the keyboard is enabled but not yet current.
        mStep1Bullet.setOnClickListener(this);
        // Step 1 is the only step with a finished instruction; steps 2 and 3 pass 0, so their
        // instruction text is cleared once they are finished.
        final SetupStep step1 = new SetupStep(MainActivity.STEP_1, appName, mStep1Bullet,
                view.findViewById(R.id.setup_step1),
                R.string.setup_step1_title, R.string.setup_step1_instruction,
                R.string.setup_step1_finished_instruction, R.drawable.ic_setup_step1,
                R.string.setup_step1_action);
        //noinspection ConstantConditions
        final MainActivity.SettingsPoolingHandler handler = activity.getSettingPoolingHandler();
        // The polling handler is fetched once, when the view is created, and is captured by this
        // runnable.
        step1.setAction(new Runnable() {
            @Override
            public void run() {
                activity.invokeLanguageAndInputSettings();
                handler.startPollingImeSettings();
            }
        });
        mSetupStepGroup.addStep(step1);

        final TextView step2Bullet = view.findViewById(R.id.setup_step2_bullet);
        // A finished-instruction id of 0 makes SetupStep keep null, so this step shows an empty
        // instruction when finished.
        final SetupStep step2 = new SetupStep(MainActivity.STEP_2, appName, step2Bullet,
                view.findViewById(R.id.setup_step2),
                R.string.setup_step2_title, R.string.setup_step2_instruction,
                0, R.drawable.ic_setup_step2, R.string.setup_step2_action);
        step2.setAction(new Runnable() {
            @Override
            public void run() {
                activity.invokeInputMethodPicker();
            }
        });
        mSetupStepGroup.addStep(step2);
        final TextView step3Bullet =
                view.findViewById(R.id.setup_step3_bullet);
        final SetupStep step3 = new SetupStep(MainActivity.STEP_3, appName, step3Bullet,
                view.findViewById(R.id.setup_step3),
                R.string.setup_step3_title, R.string.setup_step3_instruction,
                0, R.drawable.ic_setup_step3, R.string.setup_step3_action);
        step3.setAction(new Runnable() {
            @Override
            public void run() {
                activity.invokeSubtypeEnablerOfThisIme();
            }
        });
        mSetupStepGroup.addStep(step3);

        // The start label moves from the welcome screen to step 1.
        mActionStart = view.findViewById(R.id.setup_start_label);
        mActionStart.setOnClickListener(this);
        mActionNext = view.findViewById(R.id.setup_next);
        mActionNext.setOnClickListener(this);

        // Finish switches to the configuration screen and is shown only on step 3.
        mActionFinish = view.findViewById(R.id.setup_finish);
        TextViewCompatUtils.setCompoundDrawablesRelativeWithIntrinsicBounds(mActionFinish,
                getResources().getDrawable(R.drawable.ic_setup_finish), null, null, null);
        mActionFinish.setOnClickListener(this);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Example: when the activity reports STEP_LAUNCHING_IME_SETTINGS, the configuration screen
        // is shown and the number is rewritten to STEP_BACK_FROM_IME_SETTINGS, so later resumes
        // take the second branch and stay on the configuration screen.
        int stepNumber = activity.getStepNumber();
        if (stepNumber == MainActivity.STEP_LAUNCHING_IME_SETTINGS) {
            showConfigScreen();
            activity.setStepNumber(MainActivity.STEP_BACK_FROM_IME_SETTINGS);
        } else if (stepNumber == MainActivity.STEP_BACK_FROM_IME_SETTINGS) {
            showConfigScreen();
        } else {
            // Any other number, including the welcome step, goes through the normal wizard view
            // logic.
            updateSetupStepView(activity.getStepNumber());
        }
    }

    @Override
    protected void setupComponent(FragmentComponent fragmentComponent) {
        // Fills the @Inject fields, so preferences is usable only after this call.
        fragmentComponent.inject(this);
    }

    @Override
    public void onClick(View view) {
        // Finish is tested first because it needs no step arithmetic; storing
        // STEP_BACK_FROM_IME_SETTINGS also makes onResume reopen the configuration screen.
        if (view == mActionFinish) {
            activity.setStepNumber(MainActivity.STEP_BACK_FROM_IME_SETTINGS);
            showConfigScreen();
            return;
        }

        switch (view.getId()) {
            case R.id.setup_config_advanced:
                activity.invokeSettings(AdvancedSettingsFragment.class.getName());
                break;

            case R.id.setup_config_correction:
                activity.invokeSettings(CorrectionSettingsFragment.class.getName());
                break;

            case R.id.setup_config_lang:
                activity.invokeSubtypeEnablerOfThisIme();
                break;

            case R.id.setup_config_pref:
                activity.invokeSettings(PreferencesSettingsFragment.class.getName());
                break;

            case R.id.setup_config_test:
                activity.invokeKeyboardTestingDialog();
                break;

            case R.id.setup_config_theme:
                activity.invokeSettings(ThemeSettingsFragment.class.getName());
                break;

            // Only the start label, the next button and the step 1 bullet change the step here;
            // any other view leaves newStepNumber equal to stepNumber.
            default:
                int stepNumber = activity.getStepNumber();
                final int expectedStepNumber = activity.determineSetupStepNumber();
                int newStepNumber = stepNumber;
                if (view == mActionStart) {
                    newStepNumber = MainActivity.STEP_1;
                } else if (view == mActionNext) {
                    // Example: on step 2, Next gives step 3; Next is visible only while the
                    // current step is finished, see updateSetupStepView.
                    newStepNumber = stepNumber + 1;
                } else if (view == mStep1Bullet && expectedStepNumber == MainActivity.STEP_2) {
                    // Go back to the first step.
                    newStepNumber = MainActivity.STEP_1;
                }
                // The view is refreshed only when the number actually changes, so clicking the
                // bullet on step 1 does nothing.
                if (stepNumber != newStepNumber) {
                    activity.setStepNumber(newStepNumber);
                    // The step is read back from the activity instead of using newStepNumber, so
                    // the view shows whatever value the activity stores.
                    updateSetupStepView(activity.getStepNumber());
                }
        }
    }

    /**
     * Shows only the configuration screen; the step number is not changed here.
     */
    private void showConfigScreen() {
        mWelcomeScreen.setVisibility(View.GONE);
        mSetupScreen.setVisibility(View.GONE);
        mConfigScreen.setVisibility(View.VISIBLE);
    }

    /**
     * Shows either the welcome screen or the step screen, and on the step screen sets which step
     * is visible and which buttons appear.
     */
    public void updateSetupStepView(int stepNumber) {
        boolean isStepFinished;

        final boolean isWelcomeStep = stepNumber == MainActivity.STEP_WELCOME;
        mWelcomeScreen.setVisibility(isWelcomeStep ? View.VISIBLE : View.GONE);
        mSetupScreen.setVisibility(isWelcomeStep ? View.GONE : View.VISIBLE);
        if (isWelcomeStep) {
            // Runs every time the welcome step is shown; the early return leaves the step group,
            // Next and Finish untouched.
            preferences.getDefaultPreferences().edit().putBoolean(Preferences.KEY_WELCOME_VIEW, true).apply();
            return;
        }

        // The local fallback is used only when no activity reference is held.
        int lastStepNumber = (activity != null) ? activity.determineSetupStepNumber()
                : determineSetupStepNumber();
        // Example: on step 1 while the expected step is 2, the step counts as finished, so Next
        // appears and the step's action label is hidden; on step 3 with expected step 3 it is not
        // finished.
        isStepFinished = stepNumber < lastStepNumber;
        mSetupStepGroup.enableStep(stepNumber, isStepFinished);
        mActionNext.setVisibility(isStepFinished ? View.VISIBLE : View.GONE);
        // Finish depends only on being on step 3, whether or not that step is finished.
        mActionFinish.setVisibility(stepNumber == MainActivity.STEP_3 ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns the step the input-method state calls for: STEP_1 if this keyboard is not enabled,
     * STEP_2 if it is enabled but not the current one, otherwise STEP_3; it also returns STEP_3
     * when the fragment is detached.
     */
    private int determineSetupStepNumber() {
        if (getActivity() == null) {
            return MainActivity.STEP_3;
        }
        InputMethodManager imm =
                (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (!UncachedInputMethodManagerUtils.isThisImeEnabled(getActivity(), imm)) {
            return MainActivity.STEP_1;
        }
        if (!UncachedInputMethodManagerUtils.isThisImeCurrent(getActivity(), imm)) {
            return MainActivity.STEP_2;
        }
        return MainActivity.STEP_3;
    }

    /**
     * Holds the wizard steps in the order they were added and keeps the step indicator in line
     * with the selected step.
     */
    static final class SetupStepGroup {
        private final ArrayList<SetupStep> mGroup = new ArrayList<>();
        private final SetupStepIndicatorView mIndicatorView;

        public SetupStepGroup(final SetupStepIndicatorView indicatorView) {
            mIndicatorView = indicatorView;
        }

        public void addStep(final SetupStep step) {
            mGroup.add(step);
        }

        /**
         * Every step receives the same finished flag, but only the step whose number matches is
         * made visible; the others are hidden.
         */
        public void enableStep(int stepNumber, boolean finished) {
            for (final SetupStep step : mGroup) {
                step.setEnabled(step.mStepNo == stepNumber, finished);
            }
            // The indicator gets stepNumber minus one as its position and the step count as its
            // total; for example, step 2 of 3 gives position 1 with total 3.
            mIndicatorView.setIndicatorPosition(stepNumber-1,mGroup.size());
        }
    }

    /**
     * Binds one wizard step's views: title, instruction text, bullet colour and an action label
     * that runs an optional Runnable.
     */
    static final class SetupStep implements View.OnClickListener {
        public final int mStepNo;
        private final View mStepView;
        private final TextView mBulletView;
        private final TextView mActionLabel;
        private final int mActivatedColor;
        private final int mDeactivatedColor;
        private final String mInstruction;
        private final String mFinishedInstruction;
        private Runnable mAction;

        /**
         * Instruction or finished-instruction ids of 0 mean there is no such text, and an icon id
         * of 0 means the label has no icon; the title and label ids must be real resources.
         */
        public SetupStep(int stepNo, String appName, TextView bulletView, View stepView,
                         int titleResId, int instructionResId, int finishedInstructionResId,
                         int iconResId, int actionLabelResId) {
            mStepNo = stepNo;
            mStepView = stepView;
            mBulletView = bulletView;
            final Resources res = stepView.getResources();
            // Both colours are resolved once here; setEnabled switches the bullet between them.
            mActivatedColor = res.getColor(R.color.setup_text_action);
            mDeactivatedColor = res.getColor(R.color.setup_text_dark);
            ((TextView) stepView.findViewById(R.id.setup_step_title)).setText(
                    res.getString(titleResId, appName));
            mInstruction = (instructionResId == 0) ? null
                    : res.getString(instructionResId, appName);
            mFinishedInstruction = (finishedInstructionResId == 0) ? null
                    : res.getString(finishedInstructionResId, appName);

            mActionLabel = stepView.findViewById(R.id.setup_step_action_label);
            mActionLabel.setText(res.getString(actionLabelResId));
            if (iconResId == 0) {
                // Remove drawables by adding padding.
                final int padding = ViewCompatUtils.getPaddingEnd(mActionLabel);
                ViewCompatUtils.setPaddingRelative(mActionLabel, padding, 0, padding, 0);
            } else {
                TextViewCompatUtils.setCompoundDrawablesRelativeWithIntrinsicBounds(mActionLabel,
                        res.getDrawable(iconResId), null, null, null);
            }
        }

        /**
         * activated controls whether the step is visible and the bullet colour; finished picks the
         * instruction text and hides the action label.
         */
        public void setEnabled(final boolean activated, final boolean finished) {
            mStepView.setVisibility(activated ? View.VISIBLE : View.GONE);
            mBulletView.setTextColor(activated ? mActivatedColor : mDeactivatedColor);
            ((TextView) mStepView.findViewById(R.id.setup_step_instruction)).setText(
                    finished ? mFinishedInstruction : mInstruction);
            mActionLabel.setVisibility(finished ? View.GONE : View.VISIBLE);
        }

        public void setAction(final Runnable action) {
            // The label gets a click listener only through this method, so a step that never
            // receives an action ignores taps.
            mActionLabel.setOnClickListener(this);
            mAction = action;
        }

        @Override
        public void onClick(final View v) {
            // The check on mAction guards against a listener that is attached without an action
            // being set.
            if (v == mActionLabel) {
                if (mAction != null) {
                    mAction.run();
                }
            }
        }
    }
}
