/*
 * Pages through statuses passed in as a parcelable list. A PagerAdapter inflates one page per
 * status on demand, loads the file with Glide and shows a play icon for videos. The toolbar
 * buttons all act on the page showing when they are clicked, through currentPath, so they follow
 * swipes without extra state. Play goes through the static Utils.mPath, which is set just before
 * VideoPlayerStatusActivity starts.
 */
package com.normerex.hd.video.player.status;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.normerex.hd.video.player.R;

import listeners.BackClickListener;

import java.util.ArrayList;

/**
 * Pages through the statuses of extra "images" from "position"; the shown one can be saved, shared,
 * reposted to WhatsApp and, for a video, played. A non-empty "statusdownload" means the statuses are
 * saved ones, so there is no save.
 */
public class PreviewActivity extends AppCompatActivity {
    public ViewPager viewPager;
    public ArrayList<StatusModel> images;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        // The "images" extra must be present; getCount and currentPath dereference it.
        images = getIntent().getParcelableArrayListExtra("images");
        String statusDownload = getIntent().getStringExtra("statusdownload");

        viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is its view, so matching is by identity.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Inflated without attaching; the pager requires instantiateItem to add the page
                // itself, which happens below.
                View item = LayoutInflater.from(PreviewActivity.this).inflate(R.layout.preview_list_item, container, false);
                String path = images.get(position).getFilePath();
                Glide.with(PreviewActivity.this).load(path).into((ImageView) item.findViewById(R.id.imageView));
                View play = item.findViewById(R.id.iconplayer);
                play.setVisibility(Utils.isVideoFile(PreviewActivity.this, path) ? View.VISIBLE : View.GONE);
                play.setOnClickListener(v -> {
                    // The path travels in a static field rather than an extra, so it must be set
                    // before the activity starts.
                    Utils.mPath = path;
                    startActivity(new Intent(PreviewActivity.this, VideoPlayerStatusActivity.class));
                });
                container.addView(item);
                return item;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the view that instantiateItem returned for the page the pager dropped.
                container.removeView((View) object);
            }
        });
        // This runs after setAdapter so the pager knows the count; without an extra, paging starts
        // at 0.
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));

        findViewById(R.id.backIV).setOnClickListener(new BackClickListener(this, 0));
        View save = findViewById(R.id.downloadIV);
        // Save is shown only when the extra is null or empty; MyStatusAdapter passes "download",
        // which hides it.
        save.setVisibility(statusDownload == null || statusDownload.isEmpty() ? View.VISIBLE : View.GONE);
        // Utils.download's boolean result picks the success or error message.
        save.setOnClickListener(v -> Toast.makeText(this, Utils.download(this, currentPath()) ? R.string.save_success : R.string.save_error, Toast.LENGTH_SHORT).show());
        findViewById(R.id.shareIV).setOnClickListener(v -> Utils.shareFile(this, Utils.isVideoFile(this, currentPath()), currentPath()));
        findViewById(R.id.repostIV).setOnClickListener(v -> {
            try {
                Utils.repostWhatsApp(this, Utils.isVideoFile(this, currentPath()), currentPath());
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "Please Install WhatsApp For Download Status!!!!!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private String currentPath() {
        // The current item is read at click time, so the path matches the page on screen.
        return images.get(viewPager.getCurrentItem()).getFilePath();
    }
}
