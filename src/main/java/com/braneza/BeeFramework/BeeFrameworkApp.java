package com.braneza.BeeFramework;

import com.xiaomi.mitv.app.ApplicationResource;

/**
 * The framework's application: ApplicationResource's start-up runs for every app built on it.
 */
public class BeeFrameworkApp extends ApplicationResource {
}
