package adapters;

/** An adapter that can tell the size of its backing list apart from the count it reports. */
public interface RealItemCountProvider {
    int getRealItemCount();
}
