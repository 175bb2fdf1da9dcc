package com.normerex.hd.video.player.models;

/**
 * Holds one language entry with a display name, a code and an int flag value. It can be built
 * empty and filled through setters, or built in one step by the three-argument constructor. No
 * value is checked, so either string may stay null and the flag zero.
 */
public class AppLanguage {

    private String languageName;
    private String languageCode;
    private int langFlag;

    public AppLanguage() {
    }


    public int getLangFlag() {
        return langFlag;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public String getLanguageName() {
        return languageName;
    }

    public void setLangFlag(int langFlag) {
        this.langFlag = langFlag;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public void setLanguageName(String languageName) {
        this.languageName = languageName;
    }

    public AppLanguage(String languageName, String languageCode, int langFlag) {
        this.languageName = languageName;
        this.languageCode = languageCode;
        this.langFlag = langFlag;
    }

}
