/*
 * Opens the job comparison screen for jobs 301 and 304, passed as the comma-separated string
 * "301,304", and checks that both jobs' units, position names, a row label and a two-line major
 * text are shown. The h3000dp qualifier makes the screen tall enough for rows further down to be
 * laid out where the text lookups can find them.
 */
package com.cytevel.gkld.ui.jobs;

import com.cytevel.gkld.ui.main.frgment.job_search_fragment.job_list.job_contrast.JobContrastActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertTrue;

@Config(qualifiers = "h3000dp")
public class JobContrastTest extends JobsTestBase {

    @Test
    public void twoJobsSideBySide() throws Exception {
        JobContrastActivity.actionStart(RuntimeEnvironment.getApplication(), "301,304");
        JobContrastActivity contrast = startedActivity(JobContrastActivity.class);
        waitFor(() -> shows(contrast, "东城区发展和改革委员会"));
        assertTrue(shows(contrast, "综合管理岗"));
        assertTrue(shows(contrast, "法制审核岗"));
        assertTrue(shows(contrast, "招录单位"));
        assertTrue(shows(contrast, "东城区司法局"));
        // The two majors are joined with a line break inside one text view, so the whole string is
        // matched at once.
        assertTrue(shows(contrast, "法学\n汉语言文学"));
    }
}
