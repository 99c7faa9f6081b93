package androidx.databinding;

/**
 * The app's binding component (the build normally generates it). The app has no binding
 * adapters, so it has no members.
 */
public interface DataBindingComponent {
}
