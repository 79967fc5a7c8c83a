/*
 * Checks the ways the code obtains Spring contexts and bean factories: the shared common context,
 * a child context built from XML locations, a factory named in a locator file, and the ticket bean
 * factory used by the web tier.
 */
package com.dorrabex.pafa.app.contexton;

import static org.junit.Assert.*;

import com.dorrabex.pafa.app.biz.service.IRequestLogService;
import com.dorrabex.pafa.app.dataset.DataManagerServiceTImpl;
import com.dorrabex.pafa.app.web.servlet.handler.SessionAdminImpl;
import com.dorrabex.pafa.app.web.util.TicketBeanFactory;

import org.junit.Test;
import org.springframework.context.ApplicationContext;

/**
 * J16: contexts from XML locations, from a bean-factory locator, the common context, the ticket context.
 */
public class ApplicationContextonTest {

	@Test
	public void contextFromLocationsWithTheCommonContextAsParent() {
		ApplicationContext common = ApplicationCommonContexton.getInstance();
		// The static accessor and the context instance hand out the same bean object.
		assertSame(common.getBean("baseDao"), ApplicationCommonContexton.getBean("baseDao"));
		// The common context is passed as parent, so the child context can resolve beans from it
		// as well as from dataset-context.xml.
		ApplicationContext ctx = ApplicationContexton.getContext(new String[] { "dataset-context.xml" }, common);
		assertTrue(ctx.getBean("upicDataManager") instanceof DataManagerServiceTImpl);
	}

	@Test
	public void factoryFromALocatorFile() {
		assertTrue(ApplicationContexton.getFactory("classpath:common-locator.xml", "common")
				.getBean("requestLogService") instanceof IRequestLogService);
	}

	@Test
	public void ticketContextGivesTheSessionAdmin() {
		assertTrue(new TicketBeanFactory().getBeanFactory().getBean("sessionAdmin") instanceof SessionAdminImpl);
	}
}
