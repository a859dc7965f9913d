package com.elrifen.ezreceipts.comm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.elrifen.ezreceipts.bean.xml.accountstatement.EnrolledPlan;

import java.util.Arrays;

import app.format.DateFormatter;
import locator.ServiceLocator;

import org.junit.Test;

/**
 * The app's one SessionStore puts the session where every screen looks it up; a new session
 * replaces the old one.
 */
public class SessionStoreTest {

    @Test
    public void savedSessionIsTheOneReadAndANewOneReplacesIt() {
        SessionStoreProvider provider = new SessionStoreProvider();
        Session old = new Session();
        provider.get().saveSession(old);
        assertSame(old, ServiceLocator.get(Session.class));

        Session current = new Session();
        EnrolledPlan plan = new EnrolledPlan();
        plan.setId(31L);
        current.setEnrolledPlans(Arrays.asList(plan));
        provider.get().saveSession(current);

        assertSame(provider.get(), provider.get());
        assertSame(current, ServiceLocator.get(Session.class));
        // the program's readers see the replacing session's plans
        assertEquals(Arrays.asList(plan), DateFormatter.getPlansById(31L));
    }
}
