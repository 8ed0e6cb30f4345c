/*
 * Packages the app's resources with aapt, dumps the packaged resource table, and checks that each
 * constant in R's nested classes, except styleable, appears there with the same id, type and name.
 */
package com.lorsaza.viavallenpiano;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import org.junit.Test;

public class ResourcesTest {
	@Test
	public void everyIdInRResolves() throws Exception {
		assertEquals(0, new ProcessBuilder("aapt", "package", "-f", "-M", "AndroidManifest.xml", "-S", "res", "-I", "/usr/share/android-framework-res/framework-res.apk", "-F", "target/app.ap_").inheritIO().start().waitFor());
		// Dots become underscores so the package prefix matches the underscore form used in each
		// expected entry.
		String table = new String(new ProcessBuilder("aapt", "dump", "resources", "target/app.ap_").start().getInputStream().readAllBytes()).replace('.', '_');
		for (Class<?> type : R.class.getClasses()) {
			if (type != R.styleable.class) {
				for (Field field : type.getFields()) {
					// An id of 0x7f010000 formats as eight zero-padded hex digits, matching the
					// dump's id column.
					String entry = String.format("0x%08x com_lorsaza_viavallenpiano:%s/%s:", field.getInt(null), type.getSimpleName(), field.getName());
					assertTrue(entry, table.contains(entry));
				}
			}
		}
	}
}
