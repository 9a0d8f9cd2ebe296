/*
 * Routes item clicks of several lists by kind. Kind 14 marks the tapped VIP plan as the only
 * selected one and copies its type and title into the VipBenefitsActivity target. Kind 16 opens
 * the food detail by name. Any other kind opens DiscoverDetailActivity when the item is a
 * DiscoverBean.
 */
package click;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ralterix.android.health.ui.activity.DiscoverDetailActivity;
import com.ralterix.android.health.ui.activity.FoodDetailActivity;
import com.ralterix.android.health.ui.activity.VipBenefitsActivity;
import com.ralterix.android.repository.network.api.model.DiscoverBean;
import com.ralterix.android.repository.network.api.model.FoodListBean;
import com.ralterix.android.repository.network.api.model.VipBean;

import java.util.List;

/** Item clicks of the lists: 12, 13, 15 discover items open their article; 14 selects a VIP plan; 16 opens a food's detail. */
public final class ListItemClickListener implements OnItemClickListener {
    public final Object target;
    public final int kind;

    public ListItemClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Context context = view.getContext();
        Object item = adapter.getItem(position);
        if (kind == 14) {
            List<?> data = adapter.getData();
            // Every row is set, so tapping position 1 of 3 leaves the select flags false, true,
            // false; this assumes each data item is a VipBean.
            for (int i = 0; i < data.size(); i++) {
                ((VipBean) data.get(i)).setSelect(i == position);
            }
            adapter.notifyDataSetChanged();
            ((VipBenefitsActivity) target).selectedPayType = ((VipBean) item).getType();
            ((VipBenefitsActivity) target).tipText = ((VipBean) item).getTitle() == null ? "" : ((VipBean) item).getTitle();
        } else if (kind == 16) {
            FoodDetailActivity.Companion.start(context, ((FoodListBean) item).getName());
        } else if (item instanceof DiscoverBean) {
            Intent intent = new Intent(context, DiscoverDetailActivity.class);
            // The whole bean travels as the extra under "discoverBean"; other item types fall
            // through and do nothing.
            intent.putExtra("discoverBean", (DiscoverBean) item);
            context.startActivity(intent);
        }
    }
}
