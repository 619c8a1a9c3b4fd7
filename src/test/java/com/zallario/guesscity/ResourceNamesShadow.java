package com.zallario.guesscity;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.res.Resources;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowResources;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Android's getIdentifier reads a name such as "@raw/paris" without its "@", as Start asks for
 * the city's picture; Robolectric's copy of the resource lookup doesn't skip it. This drops the
 * "@" before Robolectric looks the name up, as Android does.
 */
@Implements(Resources.class)
public class ResourceNamesShadow extends ShadowResources {
	@RealObject
	Resources resources;

	@Implementation
	protected int getIdentifier(String name, String defType, String defPackage) {
		if (name.startsWith("@")) {
			name = name.substring(1);
		}
		return reflector(ResourcesReflector.class, resources).getIdentifier(name, defType, defPackage);
	}

	@ForType(Resources.class)
	interface ResourcesReflector {
		@Direct
		int getIdentifier(String name, String defType, String defPackage);
	}
}
