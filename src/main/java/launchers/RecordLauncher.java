package launchers;

import android.content.Context;
import android.content.Intent;

import com.ralterix.android.health.ui.activity.KnowledgeDetailActivity;
import com.ralterix.android.health.ui.activity.KnowledgeDetailActivity2;

import app.format.DateFormats;

import java.util.Date;

/** Opens a knowledge article, and gives today's date as the date rows show it. */
public final class RecordLauncher {

    public final int kind;

    public RecordLauncher(int kind, int unused) {
        this.kind = kind;
    }

    /** Opens the article stored at assets/assetPath under the given title (type 0, else the second article screen). */
    public static void start(Context context, int type, String assetPath, String title) {
        Intent intent = new Intent(context, type == 0 ? KnowledgeDetailActivity.class : KnowledgeDetailActivity2.class);
        intent.putExtra("assetPath", assetPath);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    public static String todayDate() {
        return DateFormats.dateFormat.format(new Date());
    }
}
