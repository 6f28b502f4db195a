/*
 * Events the activity's handleEvent reacts to; RESTART_GAME is the only one.
 */
package unnamed;

public enum GameEvent {
    RESTART_GAME
}
