/*
 * Builds, when invoked, the adapter for a knowledge-type list. The adapter uses the
 * item_knowledge_type layout, starts with no data, and opens the tapped item's article.
 */
package factories;

import com.ralterix.android.health.R;
import com.ralterix.android.health.ui.fragment.KnowledgeTypeAdapter;
import com.ralterix.android.health.ui.fragment.KnowledgeTypeListFragment;

import kotlin.jvm.functions.Function0;
import launchers.RecordLauncher;
import model.KnowledgeItem;

/** Lazy values of the knowledge list; kind 20 is its adapter, whose items open their article. */
public final class LazyValueFactory implements Function0<Object> {
    public final Object owner;
    public final int kind;

    public LazyValueFactory(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // owner must be a KnowledgeTypeListFragment, or this cast throws.
        KnowledgeTypeListFragment fragment = (KnowledgeTypeListFragment) owner;
        KnowledgeTypeAdapter adapter = new KnowledgeTypeAdapter(R.layout.item_knowledge_type, null);
        adapter.setOnItemClickListener((a, view, position) -> {
            KnowledgeItem item = adapter.getItem(position);
            // The context is fetched at tap time, so the fragment must still be attached. Type 0
            // opens the article in KnowledgeDetailActivity, using the item's asset path and title.
            RecordLauncher.start(fragment.requireContext(), 0, item.path, item.title);
        });
        return adapter;
    }
}
