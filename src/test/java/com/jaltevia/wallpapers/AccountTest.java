/*
 * Robolectric tests for the app's launch fallback when the backend cannot be reached, for the
 * account screen's sign-in, sign-out, delete, theme and purchase rows, and for the About and
 * Pirate screens. Each test runs against AppTest's local backend and the shared FirebaseAuth and
 * Firestore instances. A signed-in state is built before the screen opens by signing FirebaseAuth
 * in with a hand-built Google ID token. The screen then stores that user and waits for the
 * backend's numeric id. Screens started through start() are torn down by this class's reset. JUnit
 * then runs AppTest's closeScreens after it, which handles those opened through open().
 */
package com.jaltevia.wallpapers;

import static androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
import static androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO;
import static androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES;
import static androidx.appcompat.app.AppCompatDelegate.getDefaultNightMode;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import bindings.ActionBinding;
import bindings.ActivityAboutUsBinding;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.firestore.FirebaseFirestore;
import com.jaltevia.wallpapers.data.models.User;
import com.jaltevia.wallpapers.data.models.Wallpaper;
import com.jaltevia.wallpapers.ui.AboutUsActivity;
import com.jaltevia.wallpapers.ui.HomeActivity;
import com.jaltevia.wallpapers.ui.LoginActivity;
import com.jaltevia.wallpapers.ui.PirateActivity;
import com.jaltevia.wallpapers.ui.PreviewActivity;
import com.jaltevia.wallpapers.ui.SplashAPIActivity;

import id.UserPreferences;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Launch on error, the account screen (sign-in, sign-out, delete, theme, purchases), About and Pirate. */
public class AccountTest extends AppTest {
    private static final String UID = "g-42";
    /**
     * Controllers started by this test instance; JUnit builds a fresh instance per test, so the
     * list never carries screens across tests.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void reset() {
        for (ActivityController<?> c : opened) c.pause().stop().destroy(); // drops auth listeners and night-mode delegates
        // Signing out, blanking the test user's Firestore document and restoring FOLLOW_SYSTEM
        // keep one test's account, deleted flag or theme from leaking into the next.
        FirebaseAuth.getInstance().signOut();
        FirebaseFirestore.getInstance().collection("users").document(UID).set(Collections.emptyMap());
        AppCompatDelegate.setDefaultNightMode(MODE_NIGHT_FOLLOW_SYSTEM);
    }

    private <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        // setup() drives the activity through create, start and resume, so the binding and its
        // listeners exist when the test reads them.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c;
    }

    private LoginActivity login() {
        return start(LoginActivity.class, new Intent()).get();
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("PREFERENCE_LUMINA", Context.MODE_PRIVATE);
    }

    private static User stored() {
        // With no user stored the "{}" default is parsed; the tests read the resulting userId "0"
        // and id 0 as "no user".
        return User.Companion.convertJsonToUser(prefs().getString("user", "{}"));
    }

    /** A Google ID token (JWT) naming the user. */
    private static String idToken() {
        return idToken(",\"name\":\"Ada\",\"email\":\"ada@example.com\",\"picture\":\"http://img.example/ada.png\"");
    }

    private static String idToken(String claims) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        // The claims string is appended after sub inside one object, so it must start with a comma
        // or be empty: idToken("") gives a payload holding only sub.
        String payload = "{\"sub\":\"" + UID + "\"" + claims + "}";
        // Header and payload are base64url without padding and joined by dots into the three-part
        // JWT shape, ending in a fixed last part.
        return b64.encodeToString("{\"alg\":\"none\"}".getBytes(UTF_8)) + "." + b64.encodeToString(payload.getBytes(UTF_8)) + ".sig";
    }

    /** A user who signed in earlier: the account screen stores them and waits for the backend's numeric id. */
    private LoginActivity signedIn() {
        // Signing in before the screen opens makes the screen find a current user at start, store
        // it and ask the backend for its id.
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(idToken(), null));
        LoginActivity login = login();
        // The id stays 0 until the backend replies, so waiting on it means the stored user is
        // complete.
        waitFor(() -> stored().getId() != 0);
        return login;
    }

    /** Taps sign-in: the loader shows, one-tap fails here, and the classic Google sign-in starts for RC_SIGN_IN. */
    private static Intent startSignIn(LoginActivity login) {
        login.getBinding().signInLayout.performClick();
        assertEquals(View.VISIBLE, login.getBinding().progressBar.getVisibility());
        ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
        // Started activities are polled and any that are not the RC_SIGN_IN request are dropped.
        // The one-element array carries the match out of the lambda, which can only capture
        // effectively final locals.
        waitFor(() -> (next[0] = shadowOf(login).getNextStartedActivityForResult()) != null && next[0].requestCode == login.getRC_SIGN_IN());
        return next[0].intent;
    }

    @Test
    public void launchOpensHomeWhenTheServerIsDown() throws Exception {
        String api = System.getProperty("wallpapers.api");
        // The port is bound and then released when the socket closes, so requests to it are
        // refused and the splash screen takes its failure path.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("wallpapers.api", "http://127.0.0.1:" + closed.getLocalPort());
        }
        try {
            SplashAPIActivity splash = open(SplashAPIActivity.class, new Intent());
            next(splash, HomeActivity.class);
            assertTrue(splash.isFinishing());
            // A refused request writes no category cache, so the key stays absent.
            assertNull(prefs().getString("categoryResponse", null));
        } finally {
            // The finally block restores the shared server address even when an assertion fails,
            // so later tests still reach the backend.
            System.setProperty("wallpapers.api", api);
        }
    }

    /** The classic Google sign-in answers with an account that carries [token]; the stored user is returned once it has its backend id. */
    private static User signInWith(LoginActivity login, String token) throws Exception {
        Intent request = startSignIn(login);
        // The account is built with the zab factory from JSON whose tokenId is the given token;
        // the screen reads the user's details from that token.
        GoogleSignInAccount account = GoogleSignInAccount.zab("{\"id\":\"1\",\"tokenId\":\"" + token + "\","
            + "\"expirationTime\":\"4102444800\",\"obfuscatedIdentifier\":\"1\",\"grantedScopes\":[]}");
        // Answering the captured request with RESULT_OK and the account under
        // "googleSignInAccount" plays the part of the Google sign-in screen returning.
        shadowOf(login).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
        waitFor(() -> stored().getId() != 0);
        return stored();
    }

    @Test
    public void signInStoresTheUserWithItsBackendId() throws Exception {
        LoginActivity login = login();
        User user = signInWith(login, idToken());
        // The four fields come from the default token's sub, name, email and picture claims,
        // joined with spaces so one assert checks them all.
        assertEquals(UID + " Ada ada@example.com http://img.example/ada.png",
            user.getUserId() + " " + user.getName() + " " + user.getEmail() + " " + user.getPhoto());
        assertEquals(View.GONE, login.getBinding().progressBar.getVisibility());
        assertEquals(View.GONE, login.getBinding().signInLayout.getVisibility());
        assertEquals(View.VISIBLE, login.getBinding().signOutLayout.getVisibility());
    }

    /** An account without a name, email or photo signs in and is stored with empty ones (not "null"). */
    @Test
    public void signInWithoutNameEmailOrPhotoStoresEmptyOnes() throws Exception {
        LoginActivity login = login();
        User user = signInWith(login, idToken(""));
        // The "|" joins make empty fields visible: "g-42|||" means name, email and photo are all
        // empty strings.
        assertEquals(UID + "|||", user.getUserId() + "|" + user.getName() + "|" + user.getEmail() + "|" + user.getPhoto());
        assertEquals(View.VISIBLE, login.getBinding().signOutLayout.getVisibility());
    }

    @Test
    public void failedSignInShowsItsErrorAndStoresNoUser() {
        LoginActivity login = login();
        // A cancelled result with an empty intent carries no account, so sign-in fails.
        shadowOf(login).receiveResult(startSignIn(login), Activity.RESULT_CANCELED, new Intent());
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(View.GONE, login.getBinding().progressBar.getVisibility());
        // No user was stored, so the parsed default keeps userId "0".
        assertEquals("0", stored().getUserId());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void signOutAsksThenSignsOut() {
        LoginActivity login = signedIn();
        login.getBinding().signOutLayout.performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        // The "kidding" button only closes the dialog, so the user stays stored and signed in.
        ask.findViewById(R.id.kidding).performClick();
        assertFalse(ask.isShowing());
        assertEquals(UID, stored().getUserId());

        // The second tap opens a fresh dialog, and its logout button's label shows it is the
        // sign-out confirmation.
        login.getBinding().signOutLayout.performClick();
        TextView yes = ShadowDialog.getLatestDialog().findViewById(R.id.logout);
        assertEquals("Yep! Log me out", yes.getText().toString());
        yes.performClick();
        // Sign-out resets the stored user to userId "0"; the wait covers the asynchronous
        // sign-out.
        waitFor(() -> "0".equals(stored().getUserId()));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(View.VISIBLE, login.getBinding().signInLayout.getVisibility());
    }

    @Test
    public void deleteMarksTheUserDeletedResetsAndCloses() {
        LoginActivity login = signedIn();
        login.getBinding().deleteLayout.performClick();
        TextView yes = ShadowDialog.getLatestDialog().findViewById(R.id.logout);
        // The delete row reuses the same dialog layout, so its label tells it apart from the
        // sign-out dialog.
        assertEquals("Yep! Delete", yes.getText().toString());
        yes.performClick();
        waitFor(login::isFinishing);
        // Deleting does not remove the Firestore document; it sets isDeleted true on it, and reset
        // later blanks it.
        assertEquals(true, FirebaseFirestore.getInstance().collection("users").document(UID).get().getResult().getBoolean("isDeleted"));
        assertEquals("0", stored().getUserId());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void themeChoicesAreStoredAndApplied() {
        ActivityController<LoginActivity> c = start(LoginActivity.class, new Intent());
        // The three arrays are parallel: index 0 pairs "dark" with MODE_NIGHT_YES and the dark
        // view, 1 light with NO, 2 auto with FOLLOW_SYSTEM.
        String[] themes = {"dark", "light", "auto"};
        int[] modes = {MODE_NIGHT_YES, MODE_NIGHT_NO, MODE_NIGHT_FOLLOW_SYSTEM};
        for (int i = 0; i < themes.length; i++) {
            LoginActivity shown = c.get();
            // The views are read from c.get() on each round, because the recreated activity has a
            // new binding.
            View[] choices = {shown.getBinding().dark, shown.getBinding().light, shown.getBinding().auto};
            choices[i].performClick();
            waitFor(() -> c.get() != shown); // the screen is recreated with the theme
            assertEquals(themes[i], prefs().getString("appTheme", null));
            assertEquals(modes[i], getDefaultNightMode());
        }
    }

    /** Shared-element screens apply the stored theme too; with none stored the system decides. */
    @Test
    public void everyScreenAppliesTheStoredTheme() {
        prefs().edit().putString("appTheme", "dark").commit();
        Wallpaper wallpaper = Wallpaper.Companion.getDemoWallpapers().get(0);
        // PreviewActivity is started with the first demo wallpaper under "WALLPAPER", the extra it
        // expects.
        start(PreviewActivity.class, new Intent().putExtra("WALLPAPER", wallpaper));
        assertEquals(MODE_NIGHT_YES, getDefaultNightMode());
        prefs().edit().remove("appTheme").commit();
        // With the theme key removed, opening PirateActivity puts the default night mode back to
        // FOLLOW_SYSTEM.
        start(PirateActivity.class, new Intent());
        assertEquals(MODE_NIGHT_FOLLOW_SYSTEM, getDefaultNightMode());
    }

    @Test
    public void purchasesAskSignedOutUsersToSignInFirst() {
        LoginActivity login = login();
        login.getBinding().lifetimeLayout.performClick();
        assertEquals("Please sign in first.", ShadowToast.getTextOfLatestToast());
        login.getBinding().premiumLayout.performClick();
        // A count of 2 shows the premium row raised its own toast rather than the lifetime row's
        // toast staying on screen.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("Please sign in first.", ShadowToast.getTextOfLatestToast());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The looper is idled before the check so any deferred billing work would have logged
        // under "IAP" by now.
        assertTrue(ShadowLog.getLogsForTag("IAP").isEmpty());
    }

    @Test
    public void signedInPurchasesStartAndEndUnpaid() {
        next(open(SplashAPIActivity.class, new Intent()), HomeActivity.class); // caches the categories
        LoginActivity login = signedIn();
        login.getBinding().lifetimeLayout.performClick();
        waitFor(() -> ShadowLog.getLogsForTag("IAP").size() == 1); // the flow ends: user cancelled (code 1)
        // The lifetime purchase carries no category, so none is left pending.
        assertNull(login.getPendingCategory());
        login.getBinding().premiumLayout.performClick();
        waitFor(() -> ShadowLog.getLogsForTag("IAP").size() == 2);
        // The premium row sets category 17 as pending before the billing flow ends.
        assertEquals(17, login.getPendingCategory().getId());
        assertTrue(ShadowLog.getLogsForTag("IAP").get(1).msg.startsWith("Error code: 1"));
        // After both unpaid flows, UserPreferences reports nothing available and neither the
        // "premium" nor the "17" flag was written.
        assertFalse(new UserPreferences(login).isAvailable() || prefs().getBoolean("premium", false) || prefs().getBoolean("17", false));
    }

    @Test
    public void aboutLinksBackAndHome() {
        LoginActivity login = login();
        login.getBinding().aboutLayout.performClick();
        Intent intent = next(login, AboutUsActivity.class);
        AboutUsActivity about = open(AboutUsActivity.class, intent);
        ActivityAboutUsBinding b = about.getBinding();
        // icons and links are parallel arrays: each icon's click must open the link string at the
        // same index.
        View[] icons = {b.ptJusa, b.ytSam, b.instaSam, b.twSam, b.fvJk, b.instaJk, b.twJk, b.webJND, b.instaJND, b.twJND,
            b.webLayout, b.instaJusa, b.xJusa};
        int[] links = {R.string.pint_jusa, R.string.yt_sam, R.string.ig_sam, R.string.tw_sam, R.string.fv_jk, R.string.ig_jk,
            R.string.tw_jk, R.string.web_jnd, R.string.ig_jnd, R.string.tw_jnd, R.string.web_url, R.string.insta_jusa, R.string.x_jusa};
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < icons.length; i++) {
            icons[i].performClick();
            Intent[] view = new Intent[1];
            waitFor(() -> (view[0] = shadowOf(about).getNextStartedActivity()) != null && Intent.ACTION_VIEW.equals(view[0].getAction()));
            String link = about.getString(links[i]);
            assertEquals(link.startsWith("https://") ? link : "http://" + link, view[0].getDataString());
            shown.add(view[0].getDataString());
        }
        assertTrue(shown.contains("http://example.com")); // the scheme is added where missing

        b.cardBack.performClick();
        assertTrue(about.isFinishing());
        // The first About screen is finishing, so the same intent opens a second one to test the
        // home card.
        AboutUsActivity again = open(AboutUsActivity.class, intent);
        again.getBinding().cardHome.performClick();
        Intent home = next(again, HomeActivity.class);
        // The flags are compared whole, so any extra flag on the Home intent fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
        assertTrue(again.isFinishing());
    }

    @Test
    public void pirateShowsItsMessageAndButton() {
        PirateActivity pirate = open(PirateActivity.class, new Intent());
        ActionBinding b = pirate.getBinding();
        // The binding's root is the first child of the content frame, which shows the screen set
        // its content view from this binding.
        assertSame(b.root, ((ViewGroup) pirate.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals("This copy of the app could not be verified.", b.title.getText().toString());
        assertEquals(View.VISIBLE, b.button.getVisibility());
        // The button is shown but has no click listener, so tapping it does nothing.
        assertFalse(b.button.hasOnClickListeners());
    }
}
