/*
 * Displays a text article. initData puts the title extra into the bold top bar and fills the
 * content view with the asset file named by the assetPath extra. readAsset is static and
 * package-visible so that KnowledgeDetailActivity2 can reuse it. It copies the asset into memory
 * in 4 KB chunks and then decodes it as UTF-8.
 */
package com.ralterix.android.health.ui.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.ralterix.android.health.R;
import com.ralterix.android.health.ui.BaseActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Article screen: the "title" extra in the top bar and the text of the asset named by "assetPath". */
public final class KnowledgeDetailActivity extends BaseActivity {
    public TextView tvContent;

    /**
     * Returns an empty string for a null path or on any IOException, such as a missing asset or a
     * failed read, so callers can set the result without checks.
     */
    static String readAsset(Context context, String path) {
        if (path == null) return "";
        try (InputStream in = context.getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // read returns -1 at end of stream, and the loop stops on any count that is not
            // positive.
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            // Decoding once at the end keeps a multi-byte character whole even when it spans two
            // chunks.
            return out.toString(StandardCharsets.UTF_8.name());
        } catch (IOException e) {
            return "";
        }
    }

    @Override
    public View createContentView() {
        View root = getLayoutInflater().inflate(R.layout.activity_knowledge_detail, null, false);
        tvContent = root.findViewById(R.id.tvKnowledgeContent);
        return root;
    }

    @Override
    public boolean showsBackButton() {
        return true;
    }

    @Override
    public void initData() {
        String title = getIntent().getStringExtra("title");
        // A missing title extra shows as an empty title rather than null.
        setTitleWithTypeface(Typeface.DEFAULT_BOLD, title == null ? "" : title);
        tvContent.setText(readAsset(this, getIntent().getStringExtra("assetPath")));
    }
}
