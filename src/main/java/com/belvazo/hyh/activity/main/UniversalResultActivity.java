/*
 * Shows the outcome of an operation, taken from a ConfigBuilder that is JSON-encoded in the
 * "RESULT" intent extra. initVariables parses that extra and creates the list adapter. initViews
 * sets up the layout, the toolbar and a key/value list with drawn dividers. loadData fills in the
 * status icon, status text, title and rows. Up, back and the "完成" menu item all route through URIs
 * carried in the result: the description for navigation and the subtitle for the menu item. When
 * parsing fails, the screen falls back to default behaviour.
 */
package com.belvazo.hyh.activity.main;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.util.Linkify;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonSyntaxException;
import com.belvazo.hyh.R;
import com.belvazo.hyhcommon.adapter.HeaderFooterAdapter;
import com.belvazo.hyhcommon.adapter.viewholder.CommonViewHolder;
import com.belvazo.hyhcore.activity.CustomActivity;
import com.belvazo.hyhcommon.routing.ActionRouter;
import com.belvazo.hyhcommon.utils.JsonUtils;
import com.belvazo.hyhmodulehub.provider.ConfigBuilder;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UniversalResultActivity extends CustomActivity {
    /**
     * The pattern matches any run of five or more digits. For example, "12345" matches but "1234"
     * does not. It drives both the enlarged span and the tel: links in loadData.
     */
    private static final Pattern PHONE_PATTERN = Pattern.compile("\\d{5,}");
    private ConfigBuilder result;
    private RecyclerView recyclerView;
    private HeaderFooterAdapter<ConfigBuilder.Item> adapter;
    private TextView messageView;
    private Toolbar toolbar;

    @Override
    public boolean onSupportNavigateUp() {
        // Without a parsed result or a description, default up handling applies. Otherwise the
        // description is opened as a URI and the event counts as handled.
        if (result == null || result.getDescription() == null) {
            return super.onSupportNavigateUp();
        }
        ActionRouter.openUri(this, result.getDescription());
        return true;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so back follows exactly the same route as up.
        onSupportNavigateUp();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The item with id 0 is added only for an enabled result. Otherwise the menu is cleared,
        // leaving the toolbar without actions.
        if (result != null && result.isEnabled()) {
            menu.add(0, 0, 0, "完成").setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
        } else {
            menu.clear();
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Item id 0 with a null subtitle does not match here or at the home check, so it falls to
        // the final branch and finishes the activity.
        if (item.getItemId() == 0 && result != null && result.getSubtitle() != null) {
            ActionRouter.openUri(this, result.getSubtitle());
            return true;
        } else if (item.getItemId() == android.R.id.home) {
            // finish runs only when the up handling reports that it did nothing.
            if (!onSupportNavigateUp()) {
                finish();
            }
            return true;
        } else {
            finish();
            return true;
        }
    }

    @Override
    protected void initVariables() {
        try {
            // Malformed JSON leaves result null. loadData then fills nothing, and the menu stays
            // empty.
            result = JsonUtils.fromJson(getIntent().getStringExtra("RESULT"), ConfigBuilder.class);
        } catch (JsonSyntaxException e) {
            Log.getStackTraceString(e);
            result = null;
        }
        // initViews passes this adapter to setAdapter, so it has to exist by then.
        adapter = new HeaderFooterAdapter<ConfigBuilder.Item>(null) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_body_view;
            }

            @Override
            public void bindItem(CommonViewHolder holder, ConfigBuilder.Item item, int position) {
                holder.setText(R.id.text1, item.getKey());
                holder.setText(R.id.text2, item.getValue());
            }
        };
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTranslucentStatus();
        setContentView(R.layout.activity_universal_result);
        toolbar = findViewById(R.id.toolbar);
        messageView= findViewById(R.id.custom_result_title_text1);
        recyclerView = findViewById(R.id.custom_result_info_section);

        initSupportActionBar(toolbar, "办理结果");

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            // Dips are converted to pixels and truncated. At density 3, 0.7 dp is 2.1 px, which
            // becomes 2, and the 20 dp margin becomes 60 px.
            final int dividerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, .7f, getResources().getDisplayMetrics());
            final int dividerMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each row reserves dividerHeight below itself so that the bar drawn in onDraw
                // sits in that gap and does not cover the next row.
                outRect.bottom = dividerHeight;
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
                Paint paint = new Paint();
                paint.setColor(androidx.core.content.ContextCompat.getColor(parent.getContext(), R.color.material_grey_300));
                for (int i = 0; i < parent.getChildCount(); i++) {
                    View child = parent.getChildAt(i);
                    // Each bar runs from the fixed left inset to the child's right edge, directly
                    // under the child.
                    c.drawRect(dividerMargin, child.getBottom(), child.getRight(), child.getBottom() + dividerHeight, paint);
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // With no result, the views keep whatever their layout defines.
        if (result == null) {
            return;
        }

        ImageView statusImageView = findViewById(R.id.custom_result_title_image);
        if (statusImageView != null) {
            statusImageView.setImageResource(result.isEnabled() ? R.drawable.ic_status_success : R.drawable.ic_status_fail);
        }

        TextView statusTextView = findViewById(R.id.custom_result_title);
        if (statusTextView != null) {
            statusTextView.setText(result.isEnabled() ? R.string.custom_result_title_success : R.string.custom_result_title_fail);
        }

        // This is the same view as messageView. It first gets the plain title, and further down
        // that text is replaced by the spanned version when the title is non-empty.
        TextView titleTextView = findViewById(R.id.custom_result_title_text1);
        if (titleTextView != null) {
            titleTextView.setText(result.getTitle());
        }

        adapter.setItems(result.getItems());
        adapter.notifyDataSetChanged();

        String message = result.getTitle();
        if (!TextUtils.isEmpty(message)) {
            SpannableString sb = new SpannableString(message);
            Matcher matcher = PHONE_PATTERN.matcher(message);
            // Only the first digit run is enlarged. For "ref 123456 and 7890123", only "123456" is
            // drawn at 1.5 times the size.
            if (matcher.find()) {
                sb.setSpan(new RelativeSizeSpan(1.5f), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            messageView.setText(sb);
            // Linkify turns every match, not just the first, into a clickable link by prefixing it
            // with "tel:".
            Linkify.addLinks(messageView, PHONE_PATTERN, "tel:");
        }
    }
}
