package com.quaviro.xmtg.board;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.utils.SnapshotArray;
import com.quaviro.xmtg.GameApp;

/**
 * A 10x10 board of 48-pixel tiles indexed grid[col][row], with row 0 at the bottom.
 * pendingAnimations gates every mutating operation: each queued tile action increments it and its
 * callback decrements it.
 */
public class Board extends Group {
    private Tile[] tiles;                               // All 100 tiles on the board
    private Tile[][] grid;                              // Grid representation for tile lookups
    private Tile[] chain;                               // Temporary array for tracking connected tiles
    private boolean[][] visited;                        // Flags to prevent cycling when exploring connected groups
    private int[][] runs;                               // Temporary storage for connected tile runs (size, start index)
    boolean ready;                                      // Set once all tiles have settled and moves remain
    private float timer;                                // Timer for hint animations
    private int chainSize;                              // Number of tiles in current chain operation
    int pendingAnimations;                              // Counter for pending tile animations
    ActionBar toolbar;                                  // Tool bar placed at a selected tile
    private SnapshotArray<ParticleEffectPool.PooledEffect> effects;                    // List of active particle effects

    //
    // Particle effects for each star type
    //
    private CardSlotListener tileListener;              // Listener for tile interactions
    private ParticleEffect blueStar;                    // Particle effect for BLUE tiles
    private ParticleEffect greenStar;                   // Particle effect for GREEN tiles
    private ParticleEffect purpleStar;                  // Particle effect for PURPLE tiles
    private ParticleEffect redStar;                     // Particle effect for RED tiles
    private ParticleEffect yellowStar;                  // Particle effect for YELLOW tiles

    //
    // Particle effect pools for efficient effect reuse
    //
    private ParticleEffectPool blueStarPool;            // Pool for BLUE star effects
    private ParticleEffectPool greenStarPool;           // Pool for GREEN star effects
    private ParticleEffectPool purpleStarPool;          // Pool for PURPLE star effects
    private ParticleEffectPool redStarPool;             // Pool for RED star effects
    private ParticleEffectPool yellowStarPool;          // Pool for YELLOW star effects

    public Board() {
        this.tiles = new Tile[100];                                                         // Array for all 100 tiles
        this.grid = new Tile[10][10];                                                       // Initialize grid for tile lookups
        this.chain = new Tile[100];                                                         // Prepare chain array for connected tiles
        this.visited = new boolean[10][10];                                                 // Track visited tiles during exploration
        this.runs = new int[100][2];                                                        // Store connected tile runs
        this.ready = false;                                                                  // Board starts in non-ready state
        this.timer = 6.0F;                                                                  // Start timer for hint animations
        this.chainSize = 0;                                                                 // No tiles in chain initially
        this.pendingAnimations = 0;                                                         // No pending animations initially
        this.toolbar = new ActionBar(this);                                                 // Create the tile action toolbar
        this.tileListener = new CardSlotListener(this);                                     // Create tile interaction listener
        this.effects = new SnapshotArray<ParticleEffectPool.PooledEffect>(true, 4, ParticleEffectPool.PooledEffect.class);

        // Initialize game visuals and set board dimensions
        this.createTiles();
        this.loadEffects();
        this.setBounds(0.0F, 0.0F, 480.0F, 480.0F);
    }

    // =========== Tile Logic ===========

    // Removes the tapped tile together with all connected tiles of the same type, if there are at least two.
    final void removeConnected(Tile tile) {
        // Taps are ignored while any tile animation is still running, so the grid is never scanned
        // mid-move.
        if (pendingAnimations == 0) {
            // Clear visited flags and rebuild the grid
            this.resetTiles();
            this.chainSize = 0;

            // Mark the tile as visited and add it to the chain
            this.visited[tile.getCol()][tile.getRow()] = true;
            // The tapped tile is seeded into the chain and marked visited before the flood fill,
            // so it is counted exactly once.
            this.chain[this.chainSize++] = tile;

            // Scan for connected tiles
            this.collectConnected(tile);

            // Updating score and animating the chain reaction
            if (chainSize > 1) {
                // Sort chain by x, then y, so the tiles pop in that order
                this.sortChain();

                // Tile i pops 0.08 s after tile i-1; with 5 tiles the last pops at 0.32 s. Each
                // MergeCallback gets i+1 as its score-popup index.
                for (int i = 0; i < this.chainSize; ++i) {
                    Tile t = this.chain[i];
                    t.select();

                    // Set animation delay for each tile based on its position in the chain to create a chain reaction effect
                    t.addAction(Actions.sequence(Actions.delay(0.08F * i), Actions.run(new MergeCallback(this, t, i + 1))));
                    // Every tile here is counted, so the collapseColumns call below returns at
                    // once; each MergeCallback retries it, and only the last one actually
                    // collapses.
                    this.pendingAnimations++;
                }

                // Collapse columns after removing tiles to fill gaps, then notify the game screen about the chain size
                this.collapseColumns();
                // This reports the chain size immediately, before any tile has visibly popped.
                GameScreen.board.onMatch(this.chainSize);
            }
        }
    }

    // Recursively collect the connected tiles of the same type
    private void collectConnected(Tile tile) {
        // Check neighbors in all directions
        if (tile.getCol() > 0 && !visited[tile.getCol() - 1][tile.getRow()]) {
            // Depth-first flood fill; the recursion depth is bounded by the 100 cells. The visited
            // flags must be cleared by the caller beforehand.
            Tile neighbor = this.grid[tile.getCol() - 1][tile.getRow()];
            // If the neighbor is of the same type, add it to the chain and continue scanning recursively
            if (GameApp.isSet(neighbor) && neighbor.getType() == tile.getType()) {
                visited[tile.getCol() - 1][tile.getRow()] = true;
                this.chain[this.chainSize++] = neighbor;
                this.collectConnected(neighbor);
            }
        }

        if (tile.getCol() < 9 && !visited[tile.getCol() + 1][tile.getRow()]) {
            Tile neighbor = grid[tile.getCol() + 1][tile.getRow()];
            // If the neighbor is of the same type, add it to the chain and continue scanning recursively
            if (GameApp.isSet(neighbor) && neighbor.getType() == tile.getType()) {
                visited[tile.getCol() + 1][tile.getRow()] = true;
                this.chain[this.chainSize++] = neighbor;
                this.collectConnected(neighbor);
            }
        }

        if (tile.getRow() > 0 && !this.visited[tile.getCol()][tile.getRow() - 1]) {
            Tile neighbor = this.grid[tile.getCol()][tile.getRow() - 1];
            // If the neighbor is of the same type, add it to the chain and continue scanning recursively
            if (GameApp.isSet(neighbor) && neighbor.getType() == tile.getType()) {
                visited[tile.getCol()][tile.getRow() - 1] = true;
                this.chain[this.chainSize++] = neighbor;
                this.collectConnected(neighbor);
            }
        }

        if (tile.getRow() < 9 && !visited[tile.getCol()][tile.getRow() + 1]) {
            Tile neighbor = grid[tile.getCol()][tile.getRow() + 1];
            // If the neighbor is of the same type, add it to the chain and continue scanning recursively
            if (GameApp.isSet(neighbor) && neighbor.getType() == tile.getType()) {
                visited[tile.getCol()][tile.getRow() + 1] = true;
                this.chain[this.chainSize++] = neighbor;
                this.collectConnected(neighbor);
            }
        }
    }

    /**
     * The bomb hides every tile in the 3x3 square around the centre, clipped at the board edges,
     * without staggering. Its sound plays even when nothing was hit.
     */
    final void explodeArea(Tile center) {
        if (pendingAnimations == 0) {
            resetTiles(); // Clear visited flags and rebuild grid
            this.chainSize = 0; // Reset chain size for this operation

            // Scan surrounding tiles (3x3 area centered on the selected tile)
            for (int col = center.getCol() - 1; col <= center.getCol() + 1; col++) {
                for (int row = center.getRow() - 1; row <= center.getRow() + 1; row++) {
                    // Ensure the tile is within bounds
                    if (col > -1 && col < 10 && row > -1 && row < 10) {
                        Tile neighbor = this.grid[col][row];

                        // Check if the tile is a valid active tile
                        if (GameApp.isSet(neighbor)) {
                            // Unlike removeConnected, no visited flags are needed here, since each
                            // cell of the square is visited exactly once.
                            this.chain[this.chainSize++] = neighbor; // Add the tile to the chain
                        }
                    }
                }
            }

            // Start the explosions
            if (this.chainSize > 0) {
                for (int i = 0; i < this.chainSize; i++) {
                    Tile t = this.chain[i];
                    this.spawnEffect(t); // Spawn particle effect at tile position
                    t.setVisible(false); // Hide the tile
                }

                // Update the diamond panel
                GameScreen.diamondPanel.resetMode();
                GameScreen.diamondPanel.removeMessage();
                // Tool use and cost are charged only when at least one tile was destroyed.
                GameScreen.diamondPanel.spendDiamonds(5);

                // Let the remaining tiles fall into the gaps
                this.collapseColumns();
            }

            // Play explosion sound
            GameApp.sound.play(GameApp.assets.bombSound);
        }
    }

    final void spawnEffect(Tile tile) {
        ParticleEffectPool.PooledEffect effect = obtainEffect(tile); // Create the particle effect
        // Centre of the cell: col 3, row 2 gives (168, 120).
        effect.setPosition((tile.getCol() * 48 + 24), (tile.getRow() * 48 + 24)); // Center the particle at the tile
        this.effects.add(effect); // Add the effect to the active list
    }

    /**
     * Types 0 to 4 pick a colour; any other type falls back to the blue pool.
     */
    private ParticleEffectPool.PooledEffect obtainEffect(Tile tile) {
        switch (tile.getType()) {
            case 0:
                return this.blueStarPool.obtain();
            case 1:
                return this.greenStarPool.obtain();
            case 2:
                return this.purpleStarPool.obtain();
            case 3:
                return this.redStarPool.obtain();
            case 4:
                return this.yellowStarPool.obtain();
            default:
                return this.blueStarPool.obtain(); // Fallback to blue star
        }
    }

    private void createTiles() {
        // Create the 100 tiles and add them to the board
        for (int row = 0; row < 10; ++row) {
            for (int col = 0; col < 10; ++col) {
                // Tiles are created with no type or position; loadBoard or resetBoard must place
                // them before use.
                this.tiles[row * 10 + col] = new Tile(); // Instantiate each tile
                this.tiles[row * 10 + col].addListener(this.tileListener); // Set listener for interactions
                this.addActor(this.tiles[row * 10 + col]); // Add tile to the board
            }
        }
    }

    private void loadEffects() {
        // Initialize particle effects for each star type
        this.blueStar = new ParticleEffect();
        this.greenStar = new ParticleEffect();
        this.purpleStar = new ParticleEffect();
        this.redStar = new ParticleEffect();
        this.yellowStar = new ParticleEffect();

        // Load particle definitions and associated images
        this.blueStar.load(GameApp.files.internal("particle/star_blue"), GameApp.files.internal("particle"));
        this.greenStar.load(GameApp.files.internal("particle/star_green"), GameApp.files.internal("particle"));
        this.purpleStar.load(GameApp.files.internal("particle/star_purple"), GameApp.files.internal("particle"));
        this.redStar.load(GameApp.files.internal("particle/star_red"), GameApp.files.internal("particle"));
        this.yellowStar.load(GameApp.files.internal("particle/star_yellow"), GameApp.files.internal("particle"));

        // Create particle effect pools for efficient reuse of effects
        this.blueStarPool = new ParticleEffectPool(this.blueStar, 8, 15);
        this.greenStarPool = new ParticleEffectPool(this.greenStar, 8, 15);
        this.purpleStarPool = new ParticleEffectPool(this.purpleStar, 8, 15);
        this.redStarPool = new ParticleEffectPool(this.redStar, 8, 15);
        this.yellowStarPool = new ParticleEffectPool(this.yellowStar, 8, 15);
    }

    //
    // Collapse tiles into lower positions in each column, filling gaps caused by removed tiles
    //
    final void collapseColumns() {
        // Runs only when idle; after the first stage of animations is queued, shiftColumns and
        // checkGameOver return immediately and are retried by the callbacks.
        if (pendingAnimations == 0) {
            rebuildGrid(); // Rebuild grid from visible tiles

            for (int col = 0; col < 10; ++col) {
                // Once a gap is found it stays fixed, so all tiles above it are packed starting at
                // that row. For example, with rows 0 and 2 filled and row 1 empty, the tile at row
                // 2 moves to row 1.
                int gap = -1; // Tracks the position of the first gap
                int moveOffset = 0; // Tracks how many tiles have been moved down

                for (int row = 0; row < 10; ++row) {
                    if (gap == -1) {
                        if (!GameApp.isSet(this.grid[col][row])) {
                            gap = row; // Mark the first gap
                        } else {
                            gap = -1; // Reset gap if a tile is found
                        }
                    } else {
                        Tile tile = this.grid[col][row];
                        if (GameApp.isSet(tile)) {
                            tile.setRow(gap + moveOffset); // Move the tile down to fill the gap

                            // Animate the tile to its new position
                            tile.addAction(Actions.sequence(
                                    Actions.moveTo(tile.getCol() * 48, tile.getRow() * 48, (tile.getY() - tile.getRow() * 48) / 48.0F * 0.1F),
                                    Actions.run(new ColumnShiftCallback(this))
                            ));

                            this.pendingAnimations++;
                            ++moveOffset; // Increment offset for subsequent tiles
                        }
                    }
                }
            }

            this.shiftColumns(); // Proceed to shift columns horizontally if needed
        }
    }

    //
    // Shift non-empty columns left into empty columns
    //
    final void shiftColumns() {
        if (pendingAnimations == 0) {
            rebuildGrid(); // Rebuild grid from visible tiles

            // Only row 0 is checked to decide whether a column is empty; this relies on
            // collapseColumns having packed every column to the bottom first.
            int gap = -1; // Tracks the position of the first empty column
            int moveOffset = 0; // Tracks how many columns have been moved left

            for (int col = 0; col < 10; ++col) {
                if (gap == -1) {
                    if (!GameApp.isSet(this.grid[col][0])) {
                        gap = col; // Mark the first empty column
                    } else {
                        gap = -1; // Reset gap if the column has tiles
                    }
                } else if (GameApp.isSet(this.grid[col][0])) {
                    // Shift tiles in this column to the left
                    for (int row = 0; row < 10; ++row) {
                        Tile tile = this.grid[col][row];
                        if (GameApp.isSet(tile)) {
                            // Tiles keep their rows; only the column changes, packing non-empty
                            // columns to the left.
                            tile.setCol(gap + moveOffset); // Adjust column position

                            // Animate the tile to its new position
                            tile.addAction(Actions.sequence(
                                    Actions.moveTo(tile.getCol() * 48, tile.getRow() * 48, (tile.getX() - tile.getCol() * 48) / 48.0F * 0.1F),
                                    Actions.run(new MoveCheckCallback(this))
                            ));

                            this.pendingAnimations++;
                        }
                    }

                    ++moveOffset; // Increment offset for subsequent columns
                }
            }

            // Returns early while column slides are pending; the MoveCheckCallbacks retry it.
            this.checkGameOver(); // Check whether any moves remain
        }
    }

    //
    // Check board state to determine if the game is over
    //
    final void checkGameOver() {
        if (pendingAnimations == 0) {
            rebuildGrid(); // Rebuild grid from visible tiles

            // Scan the grid to determine if any moves are possible
            for (int x = 0; x < 10; ++x) {
                for (int y = 0; y < 10; ++y) {
                    if (GameApp.isSet(this.grid[x][y])) {
                        // Check adjacent tiles to see if a valid move exists
                        if ((x < 9 && GameApp.isSet(this.grid[x + 1][y]) &&
                                this.grid[x][y].getType() == this.grid[x + 1][y].getType()) ||
                                (y < 9 && GameApp.isSet(this.grid[x][y + 1]) &&
                                        this.grid[x][y].getType() == this.grid[x][y + 1].getType())) {
                            return; // Move available, exit early
                        }
                    }
                }
            }

            // If no moves are available, mark the board as not ready and calculate remaining tiles
            this.ready = false;
            int remaining = 0;
            for (int x = 0; x < 10; ++x) {
                for (int y = 9; y >= 0; --y) {
                    if (GameApp.isSet(this.grid[x][y])) {
                        ++remaining;
                    }
                }
            }

            // Notify the game screen of the remaining tiles
            GameScreen.board.showReward(remaining);
        }
    }

    // Sort tiles in the chain by x, then by y
    private void sortChain() {
        // Bubble sort by x, then y; with at most 100 tiles this cost is small. Positions are read
        // before any tile has moved.
        for (int i = 0; i < this.chainSize - 1; ++i) {
            for (int j = 0; j < this.chainSize - 1 - i; ++j) {
                if (this.chain[j].getX() > this.chain[j + 1].getX()) {
                    Tile temp = this.chain[j];
                    this.chain[j] = this.chain[j + 1];
                    this.chain[j + 1] = temp;
                } else if (this.chain[j].getX() == this.chain[j + 1].getX() && this.chain[j].getY() > this.chain[j + 1].getY()) {
                    Tile temp = this.chain[j];
                    this.chain[j] = this.chain[j + 1];
                    this.chain[j + 1] = temp;
                }
            }
        }
    }

    /**
     * The grid is derived from the visible tiles and their col/row fields; hidden tiles leave null
     * cells.
     */
    private void rebuildGrid() {
        for (int i = 0; i < 10; ++i) {
            for (int j = 0; j < 10; ++j) {
                this.grid[i][j] = null;
            }
        }

        for (int i = 0; i < 100; ++i) {
            Tile tile = this.tiles[i];
            if (tile.isVisible()) {
                // Two visible tiles with the same col/row would overwrite each other, and the
                // later one in tiles wins.
                this.grid[tile.getCol()][tile.getRow()] = tile;
            }
        }
    }

    // Restore the board from the saved data, where '9' marks an empty cell, and drop the tiles into place
    public void loadBoard() {
        // Load the board data from the settings
        char[] data = GameApp.settings.getStarGrid().toCharArray();

        // Generate the grid from the loaded data
        for (int x = 0; x < 10; ++x) {
            for (int y = 0; y < 10; ++y) {
                Tile tile = this.tiles[x * 10 + y];
                // Tiles are placed before any visibility is set; this relies on place() restoring
                // visibility for saved cells.
                tile.place(x, y);

                // Set the tile type based on the loaded data
                char type = data[x * 10 + y];
                if (type == '9') {
                    tile.setVisible(false);
                } else {
                    tile.setType(Integer.parseInt("" + type));
                }
            }
        }

        this.rebuildGrid();

        for (int y = 0; y < 10; ++y) {
            for (int x = 0; x < 10; ++x) {
                if (GameApp.isSet(this.grid[x][y])) {
                    Tile tile = this.grid[x][y];
                    // Each tile starts at y=800, above the 480-pixel board, and drops in 0.3 s.
                    // SettleCallback sets ready once the last drop finishes.
                    tile.setPosition(tile.getCol() * 48, 800);

                    tile.addAction(Actions.sequence(Actions.moveTo(tile.getCol() * 48, tile.getRow() * 48, 0.3F), Actions.run(new SettleCallback(this))));

                    this.pendingAnimations++;
                }
            }
        }
    }

    //
    // Highlight the largest group of tiles on the board to provide a hint to the player
    //
    public void act(float deltaTime) {
        super.act(deltaTime);                           // Update the base actor state
        this.timer += deltaTime;                        // Increment the hint timer

        // Only show hints if the board is ready and no animations are running
        if (this.ready && this.timer > 8.0F && this.pendingAnimations == 0) {
            this.rebuildGrid(); // Rebuild the grid to ensure it reflects the current board state

            // Reset the visited flags for scanning
            for (int col = 0; col < 10; ++col) {
                for (int row = 0; row < 10; ++row) {
                    this.visited[col][row] = false;
                }
            }

            this.chainSize = 0;         // Reset chain size for this hint scan
            int runCount = 0;           // Tracks the number of hint runs detected

            // Scan the grid for connected groups of tiles
            for (int col = 0; col < 10; ++col) {
                for (int row = 0; row < 10; ++row) {
                    // Each unvisited tile starts a group; groups are stored back to back in chain,
                    // and runs records (size, start).
                    if (!this.visited[col][row] && GameApp.isSet(this.grid[col][row])) {
                        // Start a new group and mark the tile as visited
                        int start = this.chainSize;                                 // Mark the start of this group
                        this.visited[col][row] = true;                              // Mark as visited
                        this.chain[this.chainSize++] = this.grid[col][row];         // Add to the chain
                        this.collectConnected(this.grid[col][row]);                 // Recursively find connected tiles

                        // Record the group if it contains more than one tile
                        if (this.chainSize - start > 1) {
                            this.runs[runCount][0] = this.chainSize - start;        // Set the group size
                            this.runs[runCount][1] = start;                         // Set the start index
                            ++runCount;                                             // Increment the run count
                        }
                    }
                }
            }

            // Find the largest group of connected tiles
            int maxSize = 0;        // Largest group size
            int maxRun = 0;         // Start index of the largest group

            for (int i = 0; i < runCount; ++i) {
                // The strict comparison means the earliest of several equally large groups wins.
                // With no groups, maxSize stays 0 and nothing animates.
                if (this.runs[i][0] > maxSize) {
                    maxSize = this.runs[i][0];
                    maxRun = this.runs[i][1];
                }
            }

            // Animate the largest group of tiles to indicate a hint
            for (int i = maxRun; i < maxRun + maxSize; ++i) {
                Tile tile = this.chain[i];
                tile.resetBounds();                         // Reset tile bounds before animating

                // Animate the tile to slightly shrink and grow back repeatedly
                tile.addAction(Actions.repeat(3, Actions.sequence(
                        Actions.parallel(
                                Actions.sizeTo(40.0F, 40.0F, 0.8F),                 // Shrink
                                Actions.moveTo(tile.getX() + 4.0F, tile.getY() + 4.0F, 0.8F)    // Adjust position
                        ),
                        Actions.parallel(
                                Actions.sizeTo(48.0F, 48.0F, 0.8F),                 // Grow back
                                Actions.moveTo(tile.getX(), tile.getY(), 0.8F)      // Restore position
                        ),
                        Actions.delay(0.4F)                                         // Pause before repeating
                )));
            }

            this.timer = 0.0F; // Reset the hint timer
        }
    }

    // Save the board as a string of tile types, using '9' for empty cells, while it is in play.
    public void saveBoard() {
        // Saving happens only while ready; otherwise the saved-board flag is cleared. The grid is
        // whatever the last rebuildGrid left.
        if (this.ready) {
            // Mark that a saved board exists
            GameApp.settings.setStarGridAlive(true);

            // Generate the saved data string
            String saveData = "";

            // Loop through the grid and check if a tile is set
            for (int x = 0; x < 10; ++x) {
                for (int y = 0; y < 10; ++y) {

                    // If the tile is set, get its type, otherwise mark it as empty
                    if (GameApp.isSet(this.grid[x][y])) {
                        // Types are written as single digits in the same column-major order that
                        // loadBoard reads, so types must stay in 0 to 8.
                        saveData = saveData + this.grid[x][y].getType();
                    } else {
                        saveData = saveData + '9';
                    }
                }
            }

            // Save the generated data string to the settings
            GameApp.settings.setStarGrid(saveData);
        } else {
            GameApp.settings.setStarGridAlive(false);
        }
    }

    public boolean isReady() {
        return this.ready;
    }

    // ================== Game ==================

    // Place every tile at its grid position and drop all tiles into place
    public void resetBoard() {
        // Calculate the grid position of each block
        for (int row = 0; row < 10; ++row) {
            for (int col = 0; col < 10; ++col) {
                // Passes the outer index as the column; the tiles array order differs from
                // loadBoard's, which is harmless since all 100 cells are filled.
                this.tiles[row * 10 + col].place(row, col);
            }
        }
        this.rebuildGrid();
        for (int row = 0; row < 10; ++row) {
            for (int col = 0; col < 10; ++col) {
                // Every cell is assumed filled after place(); an empty cell would throw
                // NullPointerException here.
                Tile tile = this.grid[col][row];
                tile.setPosition(tile.getCol() * 48, 800);
                tile.addAction(Actions.sequence(Actions.moveTo(tile.getCol() * 48, tile.getRow() * 48, 0.3F), Actions.run(new RefillCallback(this))));

                this.pendingAnimations++;
            }
        }
    }

    // Draws the tiles, then each active particle effect, dropping effects that have completed.
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // The snapshot lets completed effects be removed during the loop without skipping the
        // others.
        ParticleEffectPool.PooledEffect[] effectArray = this.effects.begin();
        int size = this.effects.size;
        for(int i = 0; i < size; ++i) {
            ParticleEffectPool.PooledEffect ef = effectArray[i];
            ef.draw(batch, GameApp.graphics.getDeltaTime());
            if (ef.isComplete()) {
                // Effects removed here are never freed back to their pool.
                this.effects.removeValue(ef, true);
            }
        }
        this.effects.end();
    }

    // Start animations to clear all remaining tiles
    public void dropAll() {
        for (int col = 0; col < 10; ++col) {
            for (int row = 9; row >= 0; --row) {
                if (GameApp.isSet(this.grid[col][row])) {
                    Tile tile = this.grid[col][row];
                    RunnableAction action = Actions.run(new ClearCallback(this, tile));

                    // Stagger the clearing of each tile
                    tile.addAction(Actions.sequence(Actions.delay(0.08F * this.pendingAnimations), action));

                    this.pendingAnimations++;
                }
            }
        }

        // On an empty board no callback would ever fire, so the cleared notification is posted
        // directly.
        if (this.pendingAnimations == 0) {
            this.addAction(Actions.run(new NotifyCallback(this)));
        }

    }

    public void refreshBoard() {
        // Re-places every visible tile at its own cell; this relies on place() giving the tile a
        // new type.
        if (this.pendingAnimations == 0) {
            this.rebuildGrid();

            for (int col = 0; col < 10; ++col) {
                for (int row = 0; row < 10; ++row) {
                    if (GameApp.isSet(this.grid[col][row])) {
                        this.grid[col][row].place(col, row);
                    }
                }
            }

            GameScreen.diamondPanel.resetMode();
            GameScreen.diamondPanel.spendDiamonds(5);
            this.checkGameOver();
            GameApp.sound.play(GameApp.assets.refreshSound);
        }
    }

    // Rebuilds the grid, clears the visited flags, restores every tile's bounds and restarts the hint timer.
    public void resetTiles() {
        this.rebuildGrid();

        for(int col = 0; col < 10; ++col) {
            for(int row = 0; row < 10; ++row) {
                this.visited[col][row] = false;
                if (GameApp.isSet(this.grid[col][row])) {
                    this.grid[col][row].resetBounds();
                }
            }
        }

        this.timer = 6.0F;
    }

    /**
     * Hides every tile and drops its queued actions, so no callback still in flight decrements the
     * zeroed counter.
     */
    public void clearBoard() {
        for(int row = 0; row < 10; ++row) {
            for(int col = 0; col < 10; ++col) {
                this.tiles[row * 10 + col].clearActions();
                this.tiles[row * 10 + col].setVisible(false);
            }
        }

        this.timer = 6.0F;
        this.chainSize = 0;
        this.pendingAnimations = 0;
    }
}
