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
 * row of tabs at the bottom. A tab's fragment is added the first time it is shown, under its tab's
 * tag, and taken back by that tag when the screen is recreated.
 */
public class MainActivity extends AppCompatActivity {

    private static final int[] TABS = {R.id.tab_home, R.id.tab_atlas, R.id.tab_complete};

    private int selected;

    private final Fragment[] fragments = {
            HomePageFragment.newInstance("首页"), AtlasFragment.newInstance("图集"), CompleteFragment.newInstance("完成")};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        for (int i = 0; i < TABS.length; i++) {
            int index = i;
            findViewById(TABS[i]).setOnClickListener(v -> show(index));
            Fragment restored = getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (restored != null) {
                fragments[i] = restored;
            }
        }
        show(savedInstanceState == null ? 0 : savedInstanceState.getInt("tab"));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("tab", selected);
    }

    private void show(int index) {
        selected = index;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            findViewById(TABS[i]).setSelected(i == index);
            if (i == index && !fragments[i].isAdded()) {
                transaction.add(R.id.main_container, fragments[i], "tab" + i);
            } else if (i == index) {
                transaction.show(fragments[i]);
            } else if (fragments[i].isAdded()) {
                transaction.hide(fragments[i]);
            }
        }
        transaction.commit();
    }
}
