package com.dorrabex.pafa.app.web;

import org.springframework.web.servlet.mvc.AbstractController;

/**
 * 视图控制器基类
 */
public abstract class AbstractViewController extends AbstractController {
}
