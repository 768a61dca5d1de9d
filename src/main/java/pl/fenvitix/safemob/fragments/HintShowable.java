/*
 * Single no-argument callback letting any implementing screen display its hint.
 */
package pl.fenvitix.safemob.fragments;

/**
 * A screen that can show its own hint; BaseActivity holds the last one attached.
 */
public interface HintShowable {

    void showHint();
}
