/*
 * Fans every rendering callback out to each listener in the public listeners list, in list order,
 * and passes the arguments through unchanged. It implements the same CompositeCallback interface,
 * so one instance can be placed in another's list to build a tree of listeners. A listener added
 * twice is called twice, and an empty list makes each method a no-op.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public class CompositeListener implements CompositeCallback
{
  /**
   * Callers edit this list directly. No listener may add or remove entries while a dispatch is
   * running, because the ArrayList iterator then throws ConcurrentModificationException on its
   * next step.
   */
  public ArrayList<CompositeCallback> listeners;

  public CompositeListener()
  {
    listeners = new ArrayList<>();
  }

  /** (inheritDoc)
   * @see unnamed.CompositeCallback#onFrameStart(unnamed.RenderContext, unnamed.RenderNode, float)
   */
  @Override
  public void onFrameStart(RenderContext rc, RenderNode node, float progress)
  {
    // If a listener throws, the exception leaves this method and listeners later in the list miss
    // the event; a null entry fails the same way with a NullPointerException.
    Iterator<CompositeCallback> itr = listeners.iterator();
    while(itr.hasNext())
      itr.next().onFrameStart(rc, node, progress);
  }

  /** (inheritDoc)
   * @see unnamed.CompositeCallback#onFrameUpdate(unnamed.RenderContext, unnamed.RenderNode, float, unnamed.PaintParams)
   */
  @Override
  public void onFrameUpdate(RenderContext rc, RenderNode node, float progress, PaintParams paintParams)
  {
    // The same paintParams reference goes to each listener in turn, so later listeners see
    // whatever state earlier ones left in it.
    Iterator<CompositeCallback> itr = listeners.iterator();
    while(itr.hasNext())
      itr.next().onFrameUpdate(rc, node, progress, paintParams);
  }

  /** (inheritDoc)
   * @see unnamed.CompositeCallback#onBegin(unnamed.RenderContext, unnamed.RenderNode)
   */
  @Override
  public void onBegin(RenderContext rc, RenderNode node)
  {
    Iterator<CompositeCallback> itr = listeners.iterator();
    while(itr.hasNext())
      itr.next().onBegin(rc, node);
  }

  /** (inheritDoc)
   * @see unnamed.CompositeCallback#onEnd(unnamed.RenderContext, unnamed.RenderNode)
   */
  @Override
  public void onEnd(RenderContext rc, RenderNode node)
  {
    Iterator<CompositeCallback> itr = listeners.iterator();
    while(itr.hasNext())
      itr.next().onEnd(rc, node);
  }

  /** (inheritDoc)
   * @see unnamed.CompositeCallback#onTextDraw(unnamed.RenderContext, unnamed.RenderNode, unnamed.TextRun, java.lang.String)
   */
  @Override
  public void onTextDraw(RenderContext rc, RenderNode node, TextRun run, String text)
  {
    Iterator<CompositeCallback> itr = listeners.iterator();
    while(itr.hasNext())
      itr.next().onTextDraw(rc, node, run, text);
  }

  /** (inheritDoc)
   * @see unnamed.CompositeCallback#onCharDraw(unnamed.RenderContext, unnamed.RenderNode, float, int, unnamed.PaintParams)
   */
  @Override
  public void onCharDraw(RenderContext rc, RenderNode node, float progress, int codepoint, PaintParams paintParams)
  {
    // Every call walks the whole list, so with three listeners each drawn codepoint costs three
    // onCharDraw calls.
    Iterator<CompositeCallback> itr = listeners.iterator();
    while(itr.hasNext())
      itr.next().onCharDraw(rc, node, progress, codepoint, paintParams);
  }

  /** (inheritDoc)
   * @see unnamed.CompositeCallback#onGroupStart(unnamed.RenderContext, unnamed.RenderNode)
   */
  @Override
  public void onGroupStart(RenderContext rc, RenderNode nd)
  {
    Iterator<CompositeCallback> itr = listeners.iterator();
    while(itr.hasNext())
      itr.next().onGroupStart(rc, nd);
  }

  /** (inheritDoc)
   * @see unnamed.CompositeCallback#onGroupUpdate(unnamed.RenderContext, unnamed.RenderNode, float)
   */
  @Override
  public void onGroupUpdate(RenderContext rc, RenderNode nd, float progress)
  {
    Iterator<CompositeCallback> itr = listeners.iterator();
    while(itr.hasNext())
      itr.next().onGroupUpdate(rc, nd, progress);
  }

  /** (inheritDoc)
   * @see unnamed.CompositeCallback#onGroupEnd(unnamed.RenderContext, unnamed.RenderNode)
   */
  @Override
  public void onGroupEnd(RenderContext rc, RenderNode nd)
  {
    Iterator<CompositeCallback> itr = listeners.iterator();
    while(itr.hasNext())
      itr.next().onGroupEnd(rc, nd);
  }

  /** (inheritDoc)
   * @see unnamed.CompositeCallback#onLayerStart(unnamed.RenderContext, unnamed.RenderNode, float)
   */
  @Override
  public void onLayerStart(RenderContext rc, RenderNode node, float progress)
  {
    Iterator<CompositeCallback> itr = listeners.iterator();
    while(itr.hasNext())
      itr.next().onLayerStart(rc, node, progress);
  }

  /** (inheritDoc)
   * @see unnamed.CompositeCallback#onLayerUpdate(unnamed.RenderContext, unnamed.RenderNode, float)
   */
  @Override
  public void onLayerUpdate(RenderContext rc, RenderNode node, float progress)
  {
    // As in the other methods, order follows list indices, so listeners registered first always
    // see the update first.
    Iterator<CompositeCallback> itr = listeners.iterator();
    while(itr.hasNext())
      itr.next().onLayerUpdate(rc, node, progress);
  }
}
