/*
 * Stand-in for the data binding runtime (androidx.databinding), which the Android Gradle plugin
 * normally supplies: the component that would hand instance binding adapters to the generated
 * code. This app's generated code calls every adapter statically, so it has no getters.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
