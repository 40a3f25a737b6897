package shadow;

// The shadow side a FAB implementation is built with; its callers use no members.
public interface ShadowViewDelegate {
}
