/*
 * Binds a ViewModelBase to the given owner, adding no behaviour.
 */
package unnamed;

public final class OwnedViewModel extends ViewModelBase {
    public OwnedViewModel(ViewModelOwner viewModelOwner) {
        super(viewModelOwner);
    }
}
