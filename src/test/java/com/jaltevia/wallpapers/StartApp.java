/*
 * Runs the app from the splash screen through Home's three tabs in one JUnit method, waiting at
 * each step for the screen's content. It then dumps every screen twice: its visible text as an
 * indented outline on standard output, and a full-window PNG. show does the fixed wait and the
 * capture, and print walks the view tree depth-first.
 */
package com.jaltevia.wallpapers;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.collection.CollectionFragment;
import app.ui.collection.WallpaperFragment;

import com.jaltevia.wallpapers.ui.HomeActivity;
import com.jaltevia.wallpapers.ui.SplashAPIActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): the backend replacement plus the launcher under Robolectric, the host here.
 * It follows the activity the launcher opens, taps Home's three tabs as a user would, prints what each
 * screen shows and saves a PNG of it under target/screens/. Not a test: run it with -Dtest=StartApp.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        System.out.println("backend replacement at " + server.baseUrl());
        SplashAPIActivity splash = open(SplashAPIActivity.class, new Intent());
        show("SplashAPIActivity", splash);
        HomeActivity home = open(HomeActivity.class, next(splash, HomeActivity.class));
        waitFor(() -> count(((CollectionFragment) tab(home, 0)).getBinding().list) > 0);
        show("HomeActivity, Collections", home);
        home.getBinding().bottomNav.wallpaperTab.performClick();
        waitFor(() -> count(((WallpaperFragment) tab(home, 1)).getBinding().list) > 0);
        show("HomeActivity, Wallpapers", home);
        home.getBinding().bottomNav.favoritesTab.performClick();
        // Favourites may have nothing to list, so only its view being created is awaited.
        waitFor(() -> tab(home, 2).getView() != null);
        show("HomeActivity, Favorites", home);
    }

    static void show(String name, Activity activity) throws Exception {
        System.out.println("== " + name);
        // This is a fixed two-second wall-clock deadline; waitFor serves only as a pause until it
        // passes.
        long settle = System.currentTimeMillis() + 2000; // images arrive from the server
        waitFor(() -> System.currentTimeMillis() > settle);
        View root = activity.getWindow().getDecorView();
        print(root, "  ");
        // A decor view not yet laid out has zero width, and createBitmap rejects a zero size, so
        // such a screen is printed but not saved.
        if (root.getWidth() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Each run of non-letters becomes one underscore, so "HomeActivity, Collections" is saved
        // as HomeActivity_Collections.png.
        File file = new File("target/screens/" + name.replaceAll("[^A-Za-z]+", "_") + ".png");
        // The folder is relative to the working directory and is made on first use.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  saved " + file);
    }

    static void print(View view, String indent) {
        // isShown also checks every ancestor, so a hidden parent hides its whole branch.
        if (view.getVisibility() != View.VISIBLE || !view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        } else if (view instanceof RecyclerView) {
            // A list prints its adapter count, and its rows print one step deeper.
            System.out.println(indent + "list of " + count((RecyclerView) view));
            indent += "  ";
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent);
        }
    }
}
