package com.belnozo.file.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.belnozo.file.R;
import com.belnozo.file.ui.fragment.AtlasFragment;
import com.belnozo.file.ui.fragment.CompleteFragment;
import com.belnozo.file.ui.fragment.HomePageFragment;

/**
 * The main screen: the home page, atlas and complete tabs, one shown at a time, switched by the
 * row of tabs at the bottom. A tab's fragment is added the first time it is shown.
 */
public class MainActivity extends AppCompatActivity {

    private static final int[] TABS = {R.id.tab_home, R.id.tab_atlas, R.id.tab_complete};

    private final Fragment[] fragments = {
            HomePageFragment.newInstance("首页"), AtlasFragment.newInstance("图集"), CompleteFragment.newInstance("完成")};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        for (int i = 0; i < TABS.length; i++) {
            int index = i;
            findViewById(TABS[i]).setOnClickListener(v -> show(index));
        }
        show(0);
    }

    private void show(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            findViewById(TABS[i]).setSelected(i == index);
            if (i == index && !fragments[i].isAdded()) {
                transaction.add(R.id.main_container, fragments[i]);
            } else if (i == index) {
                transaction.show(fragments[i]);
            } else if (fragments[i].isAdded()) {
                transaction.hide(fragments[i]);
            }
        }
        transaction.commit();
    }
}
