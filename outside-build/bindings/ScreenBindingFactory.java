package bindings;

// Library lines cut from src/main/java/bindings/ScreenBindingFactory.java: its kind 0 and default
// branches (lifecycle and saved-state internals), and the inlined body of
// Fragment.getLayoutInflater() that kinds 1 to 3 carried (they now call it).
import results.UnitResult;
import state.ResourceCallback;
import state.ResourceProvider;

public final class ScreenBindingFactory {
    public final Object invoke() {
        switch (i) {
            case 0:
                // The target must be a c1_2. Its result is returned unchanged; no layout is
                // inflated for this kind.
                return q0_2.e((c1_2) obj);
            // Taken for every kind outside 0 to 9, so a typo in kind lands here and fails the
            // ResourceProvider cast instead of inflating a screen.
            default: {
                ResourceProvider resourceProvider = (ResourceProvider) obj;
                // A new ResourceCallback, built with this provider and 0, is registered on each
                // call; repeated invokes register it again.
                resourceProvider.h().a(new ResourceCallback(resourceProvider, 0));
                // Always the same constant, whatever the registration did.
                return UnitResult.SUCCESS;
            }
        }
    }

    // kinds 1, 2 and 3, after `LayoutInflater layoutInflaterN = fragment.layoutInflater;`
    void fragmentInflater() {
                // createLayoutInflater is given a null saved state.
                if (layoutInflater == null) {
                    layoutInflater = fragment.createLayoutInflater(null);
                    fragment.layoutInflater = layoutInflater;
                }
                if (layoutInflater2 == null) {
                    layoutInflater2 = fragment.createLayoutInflater(null);
                    fragment.layoutInflater = layoutInflater2;
                }
                if (layoutInflater3 == null) {
                    layoutInflater3 = fragment.createLayoutInflater(null);
                    fragment.layoutInflater = layoutInflater3;
                }
    }
}
