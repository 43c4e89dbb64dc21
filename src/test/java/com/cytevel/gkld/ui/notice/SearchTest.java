/*
 * Tests the notice search screen against the test server. It covers searching by a hot word, by
 * typed keywords and by a history chip, the empty-result text, and opening a result. It also
 * checks a history capped at fifteen words with the oldest dropped, and that history is cleared
 * only after confirming. History is read back from Apt and from the stored "searchhistory" object.
 */
package com.cytevel.gkld.ui.notice;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.cytevel.gkld.R;
import com.cytevel.gkld.Utils.SystemUtils;
import com.cytevel.gkld.base.application.Apt;
import com.cytevel.gkld.ui.main.frgment.notice_fragment.notice_detail.NoticeDetailActivity;
import com.cytevel.gkld.ui.main.frgment.notice_fragment.search.SearchActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SearchTest extends Views {

    static SearchActivity open() throws Exception {
        SearchActivity.actionStart(RuntimeEnvironment.getApplication());
        SearchActivity search = startedActivity(SearchActivity.class);
        // Opening waits until the hot word list shows "教师", because later steps click it.
        waitFor(() -> find(search.findViewById(R.id.hot_resaerch), "教师") != null);
        return search;
    }

    @Test
    public void searchByHotWordByTypingAndByHistoryChipThenOpenANotice() throws Exception {
        SearchActivity search = open();
        clickIn(search.findViewById(R.id.hot_resaerch), "教师");
        waitFor(() -> shows(search, "上海市徐汇区中小学教师招聘公告"));
        click(search, "上海市徐汇区中小学教师招聘公告");
        Intent notice = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NoticeDetailActivity.class.getName(), notice.getComponent().getClassName());
        // The notice opens with its article id 203 in the "bundle" extra.
        assertEquals(203, notice.getIntExtra("bundle", 0));

        EditText keywords = search.findViewById(R.id.et_keywords);
        keywords.setText("火星");
        // The IME search action starts a search just as the button does.
        keywords.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> shows(search, "没有找到相关公告"));
        clickIn(search.findViewById(R.id.two_hot_resaerch_recycview), "银行");
        waitFor(() -> shows(search, "南京地区银行校园招聘公告"));
        assertFalse(shows(search, "没有找到相关公告"));
        // History is kept oldest first, in the order the searches were made.
        assertEquals(Arrays.asList("教师", "火星", "银行"), Apt.getInstance().getSearchHistory());

        SearchActivity again = open();
        clickIn(again.findViewById(R.id.his_fluidlayout), "教师");
        waitFor(() -> shows(again, "上海市徐汇区中小学教师招聘公告"));
        assertEquals("教师", ((EditText) again.findViewById(R.id.et_keywords)).getText().toString());
        // Searching again with a word already in history does not add it a second time.
        assertEquals(3, Apt.getInstance().getSearchHistory().size());
    }

    @Test
    public void historyKeepsFifteenClearsOnlyAfterConfirmingAndEmptyKeywordIsRefused() throws Exception {
        List<String> stored = new ArrayList<>();
        for (int i = 1; i <= 15; i++) stored.add("词" + i);
        Apt.getInstance().setSearchHistory(stored);
        SearchActivity search = open();
        assertNotNull(find(search.findViewById(R.id.his_fluidlayout), "词15"));

        int requests = server.requests().size();
        click(search, "搜索");
        assertEquals("关键词不能为空", ShadowToast.getTextOfLatestToast());
        // An empty keyword is refused before any request is sent.
        assertEquals(requests, server.requests().size());

        ((EditText) search.findViewById(R.id.et_keywords)).setText("公告");
        click(search, "搜索");
        waitFor(() -> shows(search, "北京市东城区机关公务员招录公告"));
        List<String> history = Apt.getInstance().getSearchHistory();
        assertEquals(15, history.size());
        assertEquals("词2", history.get(0));
        // With 15 words stored, the new word drops the oldest ("词1") and is appended last, so the
        // size stays 15.
        assertEquals("公告", history.get(14));

        SearchActivity again = open();
        View chips = again.findViewById(R.id.his_fluidlayout);
        assertNotNull(find(chips, "公告"));
        assertEquals(15, ((ViewGroup) chips).getChildCount());
        clickDescribed(again.getWindow().getDecorView(), "清空历史");
        // tv_cancel closes the confirm dialog without clearing anything.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_cancel).performClick();
        assertEquals(15, Apt.getInstance().getSearchHistory().size());
        clickDescribed(again.getWindow().getDecorView(), "清空历史");
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_submit).performClick();
        assertTrue(Apt.getInstance().getSearchHistory().isEmpty());
        assertEquals(0, ((ViewGroup) chips).getChildCount());
        // Clearing also empties the object stored under "searchhistory".
        assertTrue(((List<?>) SystemUtils.getObject(search, "searchhistory")).isEmpty());
    }
}
