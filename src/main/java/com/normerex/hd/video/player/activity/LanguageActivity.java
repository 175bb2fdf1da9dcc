/*
 * Language picker that builds a fixed list of AppLanguage entries and shows it in a vertical
 * RecyclerView through AppLanguageAdapter. Selection and confirmation go to listeners. Selection
 * is reported through a static setter on the adapter class. The done card's listener receives the
 * same LanguageManager created here.
 */
package com.normerex.hd.video.player.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normerex.hd.video.player.R;
import com.normerex.hd.video.player.adapter.AppLanguageAdapter;
import com.normerex.hd.video.player.models.AppLanguage;
import com.normerex.hd.video.player.util.LanguageManager;

import java.util.ArrayList;

public class LanguageActivity extends AppCompatActivity {

    public RecyclerView languageRecyclerView;
    /**
     * -1 means nothing is selected; the field is public, so the listeners handed this activity can
     * read or change it.
     */
    public int selectedIndex = -1;
    /**
     * Raw list holding the AppLanguage entries added in onCreate, in display order.
     */
    public ArrayList languages;
    public CardView doneCard;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);

        LanguageManager languageManager = new LanguageManager(this);

        languages = new ArrayList();

        languageRecyclerView = this.findViewById(R.id.appLanguagesRecyclerView);
        doneCard = findViewById(R.id.cvDone);

        languages.add(new AppLanguage("English", "en", R.drawable.uk));
        languages.add(new AppLanguage("Hindi", "hi", R.drawable.india));
        languages.add(new AppLanguage("Spanish", "es", R.drawable.spain));
        languages.add(new AppLanguage("German", "de", R.drawable.german));
        languages.add(new AppLanguage("French", "fr", R.drawable.france));
        // Not a language: a row named "ads" with no language code and -1 as its drawable, kept
        // sixth in the list at index 5.
        languages.add(new AppLanguage("ads", "", -1));
        languages.add(new AppLanguage("Arabic", "ar", R.drawable.arabic));
        languages.add(new AppLanguage("Swahili", "sw", R.drawable.sa));
        languages.add(new AppLanguage("Portuguese", "pt", R.drawable.portugal));
        languages.add(new AppLanguage("Indonesian", "in", R.drawable.in));

        languageRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        AppLanguageAdapter appLanguageAdapter = new AppLanguageAdapter(this, LanguageActivity.this, languages);
        languageRecyclerView.setAdapter(appLanguageAdapter);

        // setOnSelectedListener is static, so the listener is set on the adapter class rather than
        // on the instance just created.
        AppLanguageAdapter.setOnSelectedListener(new LanguageSelectListener(this));
        doneCard.setOnClickListener(new LanguageDoneClickListener(this, languageManager));
    }
}
