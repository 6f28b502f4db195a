/*
 * Rendering callback with eleven hooks, each given the render context and the current node. Six of
 * them also get a progress value. Frame updates and character draws also get paint parameters, and
 * text draws get the run and its string.
 */
package unnamed;

/**
 * Receives the events of rendering a tree of nodes: frames, groups, layers, text and characters.
 */
public interface CompositeCallback {

    void onFrameStart(RenderContext rc, RenderNode node, float progress);

    void onFrameUpdate(RenderContext rc, RenderNode node, float progress, PaintParams paintParams);

    void onBegin(RenderContext rc, RenderNode node);

    void onEnd(RenderContext rc, RenderNode node);

    void onTextDraw(RenderContext rc, RenderNode node, TextRun run, String text);

    void onCharDraw(RenderContext rc, RenderNode node, float progress, int codepoint, PaintParams paintParams);

    void onGroupStart(RenderContext rc, RenderNode node);

    void onGroupUpdate(RenderContext rc, RenderNode node, float progress);

    void onGroupEnd(RenderContext rc, RenderNode node);

    void onLayerStart(RenderContext rc, RenderNode node, float progress);

    void onLayerUpdate(RenderContext rc, RenderNode node, float progress);
}
