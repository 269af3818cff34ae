package cn.zenmedor.edr_s.home;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.modules.home.human.HumanTaskActivity;

public class HumanTaskTest extends HomeTestBase {

    @Before
    public void signIn() {
        logIn("13800000001");
    }

    /** The human service screen draws a ticket on open; a second draw is refused and says nothing of success. */
    @Test
    public void humanServiceDrawsOneTicket() {
        HumanTaskActivity first = open(HumanTaskActivity.class);
        assertEquals("领取试听卷成功", text(first, R.id.tv_audition_success));
        assertEquals(1, count("home_tickets"));

        HumanTaskActivity second = open(HumanTaskActivity.class);
        assertEquals("试听卷", text(second, R.id.tv_audition_success));
        assertEquals(1, count("home_tickets"));
    }

}
