/*
 * Builds the collection screen: it inflates the layout, pads the top bar for the status bar, and
 * fills a vertical RecyclerView through MyCollectionAdapter with the rows BaseMapper.findByType
 * returns. The edit, select-all and delete buttons all act on that one adapter, and the activity
 * itself keeps only the two toggle flags.
 */
package com.belnozo.file.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnozo.file.R;
import com.belnozo.file.entity.BaseMapper;
import com.belnozo.file.ui.adapter.MyCollectionAdapter;
import com.belnozo.file.util.StatusBarUtil;

/**
 * The collection list: the collected records, with edit mode, select all and delete of the
 * picked ones.
 */
public class MyCollectionActivity extends AppCompatActivity {

    /**
     * Each tap flips its flag and hands the flipped value to the adapter, so the first tap on edit
     * or select-all passes true.
     */
    private boolean edit, all;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collection);
        StatusBarUtil.setMyBarHeight(findViewById(R.id.topBar), this);
        findViewById(R.id.imageBack).setOnClickListener(v -> finish());
        RecyclerView list = findViewById(R.id.collection_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        MyCollectionAdapter adapter = new MyCollectionAdapter(this, this, BaseMapper.findByType());
        list.setAdapter(adapter);
        findViewById(R.id.collection_edit).setOnClickListener(v -> adapter.updateData(edit = !edit));
        findViewById(R.id.collection_all).setOnClickListener(v -> adapter.selectAll(all = !all));
        findViewById(R.id.collection_delete).setOnClickListener(v -> {
            adapter.delSelect();
            // Resetting the flag after a delete means the next select-all tap passes true again
            // rather than false.
            all = false;
        });
    }
}
