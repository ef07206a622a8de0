/*
 * Holds the app's ad settings in one static instance. getIns returns the current object and setIns
 * swaps in a whole new one, so callers that kept an earlier reference keep its old values. Until a
 * replacement arrives the field defaults apply: mediation 1, splash and exit ads open, no ad
 * progress, and a progress duration of 2000.
 */
package com.cyrilin.coloringbook.item;

/**
 * App settings from the content server (cfg/config.json), filled by AssetsConfig.
 * mediation: 1 AdMob, 2 AppLovin MAX; launcher/exit: AD_STATUS_OPEN shows the splash/exit ad.
 */
public class AppConfig {
    public static final int AD_STATUS_CLOSE = 0;
    public static final int AD_STATUS_OPEN = 1;

    private static AppConfig instance = new AppConfig();

    private int mediation = 1;
    private int launcher = AD_STATUS_OPEN;
    private int exit = AD_STATUS_OPEN;
    private boolean adProgress;
    private int adProgressDuration = 2000;

    public static AppConfig getIns() {
        return instance;
    }

    /**
     * Replaces the object rather than copying its fields, so passing null makes getIns return
     * null.
     */
    public static void setIns(AppConfig config) {
        instance = config;
    }

    public int getMediation() {
        return mediation;
    }

    public void setMediation(int mediation) {
        this.mediation = mediation;
    }

    public int getLauncher() {
        return launcher;
    }

    public void setLauncher(int launcher) {
        this.launcher = launcher;
    }

    public int getExit() {
        return exit;
    }

    public void setExit(int exit) {
        this.exit = exit;
    }

    public boolean isAdProgress() {
        return adProgress;
    }

    public void setAdProgress(boolean adProgress) {
        this.adProgress = adProgress;
    }

    public int getAdProgressDuration() {
        return adProgressDuration;
    }

    public void setAdProgressDuration(int adProgressDuration) {
        this.adProgressDuration = adProgressDuration;
    }
}
