/*
 * Hosts the reversi game screen and decides whether the ad banner or the remove-ads controls are
 * shown, based on the purchase state of one sponsor product. onCreate builds the view binding by
 * looking up every required child view, then creates the GameController and the BillingManager,
 * and finally calls updateAdVisibility. That last call needs both _binding and billingManager to
 * be set, so it must stay after them. showConsentAndStart marks the game as initialized, saves it
 * and runs the consent form. onGameOver picks a celebration or a falling-pieces overlay from the
 * result, and onPause pauses whichever AnimationView is held in pauseHandler.
 */
package com.selsaria.reversi;

import banner.BannerAdView;
import banner.BannerRequest;
import banner.BannerSize;

import callbacks.DepthSliderListener;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.billing.BillingManager;
import app.billing.ProductState;
import app.billing.PurchaseState;

import app.overlay.AnimationListener;
import app.overlay.AnimationView;
import app.overlay.FireworksView;
import app.overlay.GravityWorldView;

import app.reversi.ui.EditPlayerListener;
import app.reversi.ui.GameController;
import app.reversi.ui.NeighborTable;
import app.reversi.ui.PlayerListListener;
import app.reversi.ui.RemoveAdsListener;
import app.reversi.ui.DepthSettingListener;

import ads.AdEntry;
import ads.AdManager;


import consent.ConsentForm;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import logging.Logger;
import logging.LoggerHolder;

import options.RequestOptions;

import util.RandomUtil;

import kotlin.jvm.internal.Intrinsics;

import binding.GameBinding;

/**
 * The activity is its own listener for remove-ads, animation, player-editing, player-list and
 * depth-setting events, so helper objects get this activity and call back into it.
 */
public final class MainActivity extends AppCompatActivity implements RemoveAdsListener, AnimationListener, EditPlayerListener, PlayerListListener, DepthSettingListener {

    /**
     * Set once in onCreate after every required child view is found; getBinding and the inline
     * null checks throw UninitializedPropertyAccessException if it is read before then.
     */
    public GameBinding _binding;
    /**
     * Created in onCreate; updateAdVisibility reads its productStates map and throws if this is
     * still null.
     */
    public BillingManager billingManager;
    /**
     * True when showConsentAndStart finds the GameController not yet initialized, false on every
     * later call.
     */
    public boolean firstLaunch;
    /**
     * Created lazily by updateAdVisibility the first time ads are to be shown, and set back to
     * null when they should not be, so the next show builds a fresh one.
     */
    public AdManager adManager;
    /**
     * Both rootView and rootLayout hold the same android.R.id.content group, or null if that
     * lookup threw.
     */
    public ViewGroup rootView;
    public ViewGroup rootLayout;
    /**
     * onPause pauses this view when it is non-null; nothing else here reads it.
     */
    public AnimationView pauseHandler;
    public GameController gameManager;
    public ConsentForm consentForm;
    public boolean ready;
    /**
     * Key used to look up the sponsor product's state in billingManager.productStates.
     */
    public final String productId;
    /**
     * List of product ids handed to BillingManager; it holds the same single id as productId.
     */
    public final ArrayList productIds;
    /**
     * Index in adManager.entries of the AdEntry added by updateAdVisibility, or -1 while no entry
     * has been added.
     */
    public int adIndex;
    public int retryCount;

    /**
     * Fixes the sponsor product id and starts adIndex at -1 and retryCount at 4 before any
     * lifecycle call runs.
     */
    public MainActivity() {
        productId = "game_sponsor";
        String[] ids = {"game_sponsor"};
        productIds = new ArrayList<>(Arrays.asList(ids));
        adIndex = -1;
        retryCount = 4;
    }

    /**
     * Returns the binding, or throws UninitializedPropertyAccessException naming "_binding" when
     * onCreate has not yet built it; the throw null after it is never reached.
     */
    public final GameBinding getBinding() {
        GameBinding gameBinding = this._binding;
        if (gameBinding != null) {
            return gameBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("_binding");
        throw null;
    }

    /**
     * Same guard as getBinding, for the GameController created in onCreate.
     */
    public final GameController getGameManager() {
        GameController gameController = this.gameManager;
        if (gameController != null) {
            return gameController;
        }
        Intrinsics.throwUninitializedPropertyAccessException("gameManager");
        throw null;
    }

    /**
     * Shows or hides the ad area from the sponsor product's purchase state. A missing ProductState
     * gives a null state, which takes the hide branch, the same as any state other than
     * UNSPECIFIED_STATE. Calling it again while ads stay shown reuses the existing adManager and
     * adds no second banner.
     */
    public final void updateAdVisibility() {
        BillingManager billingManager = this.billingManager;
        if (billingManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingManager");
            throw null;
        }
        // A product with no entry in productStates yields null here rather than an exception.
        ProductState productState = (ProductState) billingManager.productStates.get(this.productId);
        PurchaseState purchaseState = productState != null ? productState.purchaseState : null;
        // The banner is shown only while the product is in UNSPECIFIED_STATE
        if (purchaseState == PurchaseState.UNSPECIFIED_STATE) {
            GameBinding gameBinding = this._binding;
            if (gameBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_binding");
                throw null;
            }
            // 0 is View.VISIBLE; the container is made visible on every call in this branch, even
            // when the banner was created earlier.
            gameBinding.admobContainer.setVisibility(0);
            // The banner and ad entry are built only when no AdManager exists, so repeated calls
            // add no duplicate views or entries.
            if (this.adManager == null) {
                this.adManager = new AdManager(this);
                BannerSize bannerSize = BannerSize.fromContext(this);
                bannerSize.getHeightInPixels(this);
                GameBinding gameBinding2 = this._binding;
                if (gameBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_binding");
                    throw null;
                }
                // Sizes the container to the banner's pixel height for this context, so the layout
                // reserves exactly the banner's space before it loads.
                gameBinding2.admobContainer.getLayoutParams().height = bannerSize.getHeightInPixels(this);
                AdManager adManager = this.adManager;
                Intrinsics.checkNotNull(adManager);
                // The banner's ad unit id is read from a string resource.
                String string = getResources().getString(2131886291);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                GameBinding gameBinding3 = this._binding;
                if (gameBinding3 != null) {
                    ViewGroup viewGroup = gameBinding3.admobContainer;
                    Intrinsics.checkNotNullExpressionValue(viewGroup, "admobContainer");
                    // The banner view is built from the AdManager's own activity, recorded in its
                    // ads list, attached to the container, and only then asked to load.
                    AppCompatActivity appCompatActivity = adManager.activity;
                    BannerSize adSize = BannerSize.fromContext(appCompatActivity);
                    BannerAdView bannerAdView = new BannerAdView(appCompatActivity);
                    bannerAdView.setAdSize(adSize);
                    bannerAdView.setAdUnitId(string);
                    adManager.ads.add(bannerAdView);
                    viewGroup.addView(bannerAdView);
                    // Request options are built from a fixed argument and wrapped in a
                    // BannerRequest for loadAd.
                    RequestOptions requestOptions = new RequestOptions(26);
                    bannerAdView.loadAd(new BannerRequest(requestOptions));
                    AdManager adManager2 = this.adManager;
                    Intrinsics.checkNotNull(adManager2);
                    // A second ad unit id, taken from another string resource, goes into an
                    // AdEntry paired with a NeighborTable for this activity.
                    String string2 = getResources().getString(2131886292);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    NeighborTable neighborTable = new NeighborTable(this);
                    int i = -1;
                    AdEntry adEntry = new AdEntry(string2, neighborTable);
                    ArrayList arrayList = adManager2.entries;
                    // ArrayList.add always returns true, so the new entry's index is size minus 1
                    // and loading starts at once. For example, on an empty entries list the entry
                    // lands at index 0 and adIndex becomes 0.
                    boolean add = arrayList.add(adEntry);
                    if (add) {
                        i = arrayList.size() - 1;
                        adManager2.loadAd(i);
                    }
                    this.adIndex = i;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("_binding");
                    throw null;
                }
            }
            GameBinding gameBinding4 = this._binding;
            if (gameBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_binding");
                throw null;
            }
            // 8 is View.GONE. The remove-ads image gives up its layout space while ads show.
            gameBinding4.removeAdsImage.setVisibility(8);
            GameBinding gameBinding5 = this._binding;
            if (gameBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_binding");
                throw null;
            }
            // 4 is View.INVISIBLE, so the label is hidden but still holds its space in the layout.
            gameBinding5.removeAdsLabel.setVisibility(4);
        } else {
            // Only the reference is dropped; a later switch back to the show branch creates a new
            // AdManager, banner and entry.
            this.adManager = null;
            GameBinding gameBinding6 = this._binding;
            if (gameBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_binding");
                throw null;
            }
            // GONE plus a height of 0 stops the container from reserving space, since its height
            // was set to the banner's height in the show branch.
            gameBinding6.admobContainer.setVisibility(8);
            GameBinding gameBinding7 = this._binding;
            if (gameBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_binding");
                throw null;
            }
            gameBinding7.admobContainer.getLayoutParams().height = 0;
            GameBinding gameBinding8 = this._binding;
            if (gameBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_binding");
                throw null;
            }
            // Both remove-ads controls become VISIBLE whenever the state is anything other than
            // UNSPECIFIED_STATE, including a null state.
            gameBinding8.removeAdsImage.setVisibility(0);
            GameBinding gameBinding9 = this._binding;
            if (gameBinding9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_binding");
                throw null;
            }
            gameBinding9.removeAdsLabel.setVisibility(0);
        }
    }

    /**
     * Records whether this is the first start, saves the game, then runs the consent flow. It uses
     * gameManager, so it must not run before onCreate.
     */
    public final void showConsentAndStart() {
        Logger logger = LoggerHolder.logger;
        boolean isFirstLaunch = true;
        // Logs whether the consent form still has to be created.
        Object[] logArgs = {Boolean.valueOf(this.consentForm == null)};
        logger.getClass();
        Logger.log(logArgs);
        // The consent form is created once and reused on later calls; its listener is a
        // DepthSliderListener bound to this activity.
        if (this.consentForm == null) {
            this.consentForm = new ConsentForm(this, new DepthSliderListener(this, 3));
        }
        // The first call flips initialized to true, so only that call reports a first launch;
        // every later call leaves it set and reports false.
        if (!getGameManager().initialized) {
            this.firstLaunch = true;
            getGameManager().initialized = true;
        } else {
            isFirstLaunch = false;
        }
        // Overwrites the true assigned above with the same outcome, so firstLaunch ends as the
        // local flag in both branches.
        this.firstLaunch = isFirstLaunch;
        Logger.log(Boolean.valueOf(isFirstLaunch));
        // State is saved after initialized changes, so the saved state carries the flag.
        getGameManager().saveState();
        ConsentForm form = this.consentForm;
        Intrinsics.checkNotNull(form);
        // The request counter is reset before each gather, so a repeat call starts counting from 0
        // again.
        form.requestCount = 0;
        form.gatherConsent();
    }

    /**
     * The sponsor dialog's button: asks billing to launch the purchase of productId.
     */
    public final void launchPurchase(String productId) {
        BillingManager billingManager = this.billingManager;
        // Does nothing if billing has not been created yet, so a tap that arrives before onCreate
        // finishes is ignored.
        if (billingManager != null) billingManager.launchPurchase(productId);
    }

    /**
     * Builds the binding from the inflated layout, creates the game and billing objects, styles
     * the status bar and applies ad visibility. The order matters, because updateAdVisibility at
     * the end reads both _binding and billingManager.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout with no parent and without attaching it; setContentView attaches the
        // root later.
        View view = getLayoutInflater().inflate(2131492894, (ViewGroup) null, false);
        // Id of the view looked up last, reported when a required view is missing
        int missingId = 2131296326;
        // Each required child is looked up in turn, and missingId is set before each lookup. The
        // first lookup that returns null falls out of the nesting with missingId naming that view,
        // and the method then throws.
        Barrier barrier = (Barrier) RandomUtil.findChildViewById(view, 2131296326);
        if (barrier != null) {
            missingId = 2131296330;
            LinearLayout linearLayout = (LinearLayout) RandomUtil.findChildViewById(view, 2131296330);
            if (linearLayout != null) {
                // The inflated root is a ConstraintLayout. It is passed twice to GameBinding, as
                // the root and as a named field.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                missingId = 2131296348;
                ImageView imageView = (ImageView) RandomUtil.findChildViewById(view, 2131296348);
                if (imageView != null) {
                    missingId = 2131296349;
                    ImageView imageView2 = (ImageView) RandomUtil.findChildViewById(view, 2131296349);
                    if (imageView2 != null) {
                        missingId = 2131296383;
                        ImageButton imageButton = (ImageButton) RandomUtil.findChildViewById(view, 2131296383);
                        if (imageButton != null) {
                            missingId = 2131296384;
                            Button button = (Button) RandomUtil.findChildViewById(view, 2131296384);
                            if (button != null) {
                                missingId = 2131296387;
                                ImageButton imageButton2 = (ImageButton) RandomUtil.findChildViewById(view, 2131296387);
                                if (imageButton2 != null) {
                                    missingId = 2131296510;
                                    // The board is a custom BoardManager view found in the layout;
                                    // its square list is later used by onGameOver.
                                    BoardManager boardManager = (BoardManager) RandomUtil.findChildViewById(view, 2131296510);
                                    if (boardManager != null) {
                                        missingId = 2131296584;
                                        ImageView imageView3 = (ImageView) RandomUtil.findChildViewById(view, 2131296584);
                                        if (imageView3 != null) {
                                            missingId = 2131296612;
                                            ConstraintLayout constraintLayout2 = (ConstraintLayout) RandomUtil.findChildViewById(view, 2131296612);
                                            if (constraintLayout2 != null) {
                                                missingId = 2131296613;
                                                ConstraintLayout constraintLayout3 = (ConstraintLayout) RandomUtil.findChildViewById(view, 2131296613);
                                                if (constraintLayout3 != null) {
                                                    missingId = 2131296660;
                                                    TextView textView = (TextView) RandomUtil.findChildViewById(view, 2131296660);
                                                    if (textView != null) {
                                                        missingId = 2131296661;
                                                        TextView textView2 = (TextView) RandomUtil.findChildViewById(view, 2131296661);
                                                        if (textView2 != null) {
                                                            missingId = 2131296724;
                                                            ImageView imageView4 = (ImageView) RandomUtil.findChildViewById(view, 2131296724);
                                                            if (imageView4 != null) {
                                                                missingId = 2131296725;
                                                                ImageView imageView5 = (ImageView) RandomUtil.findChildViewById(view, 2131296725);
                                                                if (imageView5 != null) {
                                                                    missingId = 2131296726;
                                                                    TextView textView3 = (TextView) RandomUtil.findChildViewById(view, 2131296726);
                                                                    if (textView3 != null) {
                                                                        missingId = 2131296727;
                                                                        TextView textView4 = (TextView) RandomUtil.findChildViewById(view, 2131296727);
                                                                        if (textView4 != null) {
                                                                            missingId = 2131296749;
                                                                            ProgressBar progressBar = (ProgressBar) RandomUtil.findChildViewById(view, 2131296749);
                                                                            if (progressBar != null) {
                                                                                missingId = 2131296750;
                                                                                ProgressBar progressBar2 = (ProgressBar) RandomUtil.findChildViewById(view, 2131296750);
                                                                                if (progressBar2 != null) {
                                                                                    missingId = 2131296791;
                                                                                    ConstraintLayout constraintLayout4 = (ConstraintLayout) RandomUtil.findChildViewById(view, 2131296791);
                                                                                    if (constraintLayout4 != null) {
                                                                                        missingId = 2131296792;
                                                                                        ConstraintLayout constraintLayout5 = (ConstraintLayout) RandomUtil.findChildViewById(view, 2131296792);
                                                                                        if (constraintLayout5 != null) {
                                                                                            missingId = 2131296796;
                                                                                            ImageButton imageButton3 = (ImageButton) RandomUtil.findChildViewById(view, 2131296796);
                                                                                            if (imageButton3 != null) {
                                                                                                missingId = 2131296797;
                                                                                                ImageButton imageButton4 = (ImageButton) RandomUtil.findChildViewById(view, 2131296797);
                                                                                                if (imageButton4 != null) {
                                                                                                    missingId = 2131296819;
                                                                                                    ImageView imageView6 = (ImageView) RandomUtil.findChildViewById(view, 2131296819);
                                                                                                    if (imageView6 != null) {
                                                                                                        missingId = 2131296843;
                                                                                                        TextView textView5 = (TextView) RandomUtil.findChildViewById(view, 2131296843);
                                                                                                        if (textView5 != null) {
                                                                                                            // Every argument here is non-null, because each
                                                                                                            // lookup above was checked before reaching this
                                                                                                            // point.
                                                                                                            this._binding = new GameBinding(constraintLayout, linearLayout, constraintLayout, imageView, imageView2, imageButton, button, imageButton2, boardManager, imageView3, constraintLayout2, constraintLayout3, textView, textView2, imageView4, imageView5, textView3, textView4, progressBar, progressBar2, constraintLayout4, constraintLayout5, imageButton3, imageButton4, imageView6, textView5);
                                                                                                            // The view tree is attached before any game or
                                                                                                            // billing object is created.
                                                                                                            setContentView(getBinding().root);
                                                                                                            Logger logger = LoggerHolder.logger;
                                                                                                            // Logs whether this is a fresh creation (no saved
                                                                                                            // instance state) or a re-creation.
                                                                                                            Object[] stateArgs = {Boolean.valueOf(savedInstanceState == null)};
                                                                                                            logger.getClass();
                                                                                                            Logger.log(stateArgs);
                                                                                                            // Sets the system property kotlinx.coroutines reads
                                                                                                            // for its debug mode to off, before the game and
                                                                                                            // billing objects are created.
                                                                                                            System.setProperty("kotlinx.coroutines.debug", "off");
                                                                                                            PackageManager packageManager = getApplicationContext().getPackageManager();
                                                                                                            String packageName = getApplicationContext().getPackageName();
                                                                                                            PackageInfo packageInfo = null;
                                                                                                            try {
                                                                                                                // If the package is not found, the trace is printed
                                                                                                                // and packageInfo stays null, so the checkNotNull
                                                                                                                // below throws.
                                                                                                                packageInfo = packageManager.getPackageInfo(packageName, 0);
                                                                                                            } catch (PackageManager.NameNotFoundException e) {
                                                                                                                e.printStackTrace();
                                                                                                            }
                                                                                                            Intrinsics.checkNotNull(packageInfo);
                                                                                                            Object[] installArgs = new Object[1];
                                                                                                            long firstInstallTime = packageInfo.firstInstallTime;
                                                                                                            // Formats the install time with a pattern of day,
                                                                                                            // short month name, year, 24-hour time with
                                                                                                            // milliseconds and a numeric zone offset, using the
                                                                                                            // default locale and time zone.
                                                                                                            installArgs[0] = new SimpleDateFormat("dd MMM yyyy HH:mm:ss:SSS Z").format(new Date(firstInstallTime));
                                                                                                            LoggerHolder.logger.getClass();
                                                                                                            Logger.log(installArgs);
                                                                                                            // The GameController gets this activity, which is
                                                                                                            // its listener for board and game-over events.
                                                                                                            this.gameManager = new GameController(this);
                                                                                                            // Billing gets the product id list and a
                                                                                                            // NeighborTable for this activity as its callback;
                                                                                                            // updateAdVisibility later reads the state it keeps
                                                                                                            // for productId.
                                                                                                            this.billingManager = new BillingManager(this, this.productIds, new NeighborTable(this));
                                                                                                            Window window = getWindow();
                                                                                                            // Integer.MIN_VALUE is the window flag that lets the
                                                                                                            // window draw the system bar backgrounds, which the
                                                                                                            // status bar color set next requires.
                                                                                                            window.addFlags(Integer.MIN_VALUE);
                                                                                                            window.setStatusBarColor(getResources().getColor(2131099687, null));
                                                                                                            ViewGroup viewGroup = null;
                                                                                                            try {
                                                                                                                // Any exception during the lookup is logged without
                                                                                                                // arguments and leaves both root fields null.
                                                                                                                viewGroup = (ViewGroup) findViewById(android.R.id.content);
                                                                                                            } catch (Exception e) {
                                                                                                                Logger logger2 = LoggerHolder.logger;
                                                                                                                Object[] errorArgs = new Object[0];
                                                                                                                logger2.getClass();
                                                                                                                Logger.log(errorArgs);
                                                                                                            }
                                                                                                            this.rootView = viewGroup;
                                                                                                            this.rootLayout = viewGroup;
                                                                                                            // Runs last, because it dereferences _binding and
                                                                                                            // billingManager and throws if either is unset.
                                                                                                            updateAdVisibility();
                                                                                                            return;
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing; the message carries the resource name of
        // the last id tried.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Starts the first game of a fresh install (no saved board), after the consent step.
     */
    public final void onBoardReset() {
        // Consent runs and the game state is saved before the board is reset.
        showConsentAndStart();
        // The reset follows saveState inside showConsentAndStart, so the saved state predates the
        // new board.
        getGameManager().resetGame();
    }

    /**
     * Called when a game ends, after its result is shown. The game-over overlay starts here:
     * humanWon when a human seat won, humanLost when a human seat lost to the computer.
     */
    public final void onGameOver(boolean humanWon, boolean humanLost) {
        // Logs both flags before choosing an overlay.
        Logger.log(Boolean.valueOf(humanWon), Boolean.valueOf(humanLost));
        // A win takes precedence; when both flags are false, no overlay starts.
        if (humanWon) {
            FireworksView.start(this);
        } else if (humanLost) {
            // The gravity overlay gets the board's square list, so it works on the pieces
            // currently on the board.
            GravityWorldView.start(this, getBinding().gameBoard.getSquareList());
        }
    }

    /**
     * Logs with no arguments after the superclass teardown; no game, billing or ad object is
     * released here.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        Logger logger = LoggerHolder.logger;
        Object[] logArgs = new Object[0];
        logger.getClass();
        Logger.log(logArgs);
    }

    /**
     * Pauses the held animation so it does not keep running while the activity is not in the
     * foreground.
     */
    @Override
    public final void onPause() {
        super.onPause();
        // pauseHandler may be null when no animation has been stored, which makes this a no-op.
        AnimationView animationView = this.pauseHandler;
        if (animationView != null) animationView.pause();
    }

    /**
     * Logs only; onPause's paused animation is not resumed here.
     */
    @Override
    public final void onResume() {
        super.onResume();
        Logger logger = LoggerHolder.logger;
        Object[] logArgs = new Object[0];
        logger.getClass();
        Logger.log(logArgs);
    }

    /**
     * Logs with no arguments after the superclass start.
     */
    @Override
    public final void onStart() {
        super.onStart();
        Logger logger = LoggerHolder.logger;
        Object[] logArgs = new Object[0];
        logger.getClass();
        Logger.log(logArgs);
    }

    /**
     * Logs with no arguments after the superclass stop.
     */
    @Override
    public final void onStop() {
        super.onStop();
        Logger logger = LoggerHolder.logger;
        Object[] logArgs = new Object[0];
        logger.getClass();
        Logger.log(logArgs);
    }
}
