/*
 * Binds each AppLanguage to a row; the chosen position lives in selectedPos. A tap on a language
 * row sets it, rebinds every row so only that radio is filled, and reports the position to the
 * static listener.
 */
package com.normerex.hd.video.player.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normerex.hd.video.player.R;
import com.normerex.hd.video.player.advertise.NativeAdManager;
import com.normerex.hd.video.player.models.AppLanguage;

import java.util.ArrayList;

/**
 * One row per AppLanguage with its flag and name; the chosen row shows a filled radio. The row
 * named "ads" holds a native ad instead.
 */
public class AppLanguageAdapter extends RecyclerView.Adapter<AppLanguageAdapter.ViewHolder> {

    public interface SelectedLanguageInterface {
        void onSelect(int pos);
    }

    /**
     * Static, so it is shared by every adapter instance and the last one set wins; while null,
     * taps only move the radio.
     */
    private static SelectedLanguageInterface selectedListener;

    private final Context context;
    private final Activity activity;
    private final ArrayList<AppLanguage> languages;
    /**
     * -1 means nothing chosen, so no row shows a filled radio.
     */
    private int selectedPos = -1;

    public AppLanguageAdapter(Context context, Activity activity, ArrayList<AppLanguage> languages) {
        this.context = context;
        this.activity = activity;
        this.languages = languages;
    }

    public static void setOnSelectedListener(SelectedLanguageInterface listener) {
        selectedListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.language_card_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AppLanguage language = languages.get(position);
        boolean isAd = "ads".equals(language.getLanguageName());
        // Rows are recycled, so visibility and the click listener are set on every bind; ad rows
        // get no listener and cannot be chosen.
        holder.languageRow.setVisibility(isAd ? View.GONE : View.VISIBLE);
        holder.adContainer.setVisibility(isAd ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(isAd ? null : holder);
        if (isAd) {
            try {
                // A native ad is requested each time an ad row is bound.
                NativeAdManager.showNativeAd(activity, holder.adContainer);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        holder.flag.setImageResource(language.getLangFlag());
        holder.name.setText(language.getLanguageName());
        // Recycled rows are re-drawn here, so a filled radio appears only at selectedPos.
        holder.radio.setImageResource(position == selectedPos ? R.drawable.radio_fill : R.drawable.radio_unfill);
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final View languageRow;
        final ImageView flag;
        final TextView name;
        final ImageView radio;
        final ViewGroup adContainer;

        ViewHolder(View view) {
            super(view);
            languageRow = view.findViewById(R.id.llIcon);
            flag = view.findViewById(R.id.iclocklan);
            name = view.findViewById(R.id.languageName);
            radio = view.findViewById(R.id.ivRadio);
            adContainer = view.findViewById(R.id.fl_adplaceholder);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while a layout is
            // pending; that value is then stored and passed to the listener.
            selectedPos = getAdapterPosition();
            // A full rebind clears the radio of the previously chosen row.
            notifyDataSetChanged();
            if (selectedListener != null) {
                selectedListener.onSelect(selectedPos);
            }
        }
    }
}
