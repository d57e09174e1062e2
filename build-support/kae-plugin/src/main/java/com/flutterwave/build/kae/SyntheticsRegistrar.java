/*
 * Registers the kotlin-android-extensions compiler components for a project, turning on parcelize
 * and synthetic view support according to the compiler configuration. It reports that it does not
 * support the K2 compiler.
 */
package com.flutterwave.build.kae;

import java.util.EnumSet;
import java.util.Set;

import org.jetbrains.kotlin.android.synthetic.AndroidComponentRegistrar;
import org.jetbrains.kotlin.android.synthetic.AndroidConfigurationKeys;
import org.jetbrains.kotlin.android.synthetic.AndroidExtensionsFeature;
import org.jetbrains.kotlin.com.intellij.mock.MockProject;
import org.jetbrains.kotlin.compiler.plugin.ComponentRegistrar;
import org.jetbrains.kotlin.config.CompilerConfiguration;

/**
 * AndroidComponentRegistrar of kotlin-android-extensions 1.9.25 without its first statement,
 * {@code reportRemovedError(configuration)}, which fails every compilation.
 */
public final class SyntheticsRegistrar implements ComponentRegistrar {
    @Override
    public void registerProjectComponents(MockProject project, CompilerConfiguration configuration) {
        Set<AndroidExtensionsFeature> features = configuration.get(AndroidConfigurationKeys.INSTANCE.getFEATURES());
        // With no FEATURES entry in the configuration, every feature is enabled, so both
        // registrations below run.
        if (features == null) {
            features = EnumSet.allOf(AndroidExtensionsFeature.class);
        }
        // Only the exact string "true" turns experimental mode on. Null or any other value leaves
        // it off.
        boolean experimental = "true".equals(configuration.get(AndroidConfigurationKeys.INSTANCE.getEXPERIMENTAL()));
        if (features.contains(AndroidExtensionsFeature.PARCELIZE)) {
            AndroidComponentRegistrar.Companion.registerParcelExtensions(project);
        }
        if (features.contains(AndroidExtensionsFeature.VIEWS)) {
            AndroidComponentRegistrar.Companion.registerViewExtensions(configuration, experimental, project);
        }
    }

    @Override
    public boolean getSupportsK2() {
        // Returning false marks this registrar as not supporting the K2 compiler.
        return false;
    }
}
