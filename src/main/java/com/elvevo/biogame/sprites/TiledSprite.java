package com.elvevo.biogame.sprites;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Extends the Sprite class - This is a sprite that is tiled to the size of the device.
 * Simple enough.
 *
 * @see Sprite
 */
public class TiledSprite extends Sprite
{
    private int itrX;
    private int itrY;
    /**
     * Constructor for the tiled sprite.
     *
     * @param texture   the texture to use as a sprite
     * @param tileWidth the width to tile the sprite at
     * @param tileHeight    the height to tile the sprite at
     */
    public TiledSprite(Texture texture, int tileWidth, int tileHeight)
    {
        // Zero fps gives frameLength 0, so update never reaches the modulo by zero frames.
        super(texture,tileWidth,tileHeight,0,0); // no frames or frames per second for TiledSprite

        // The screen size is read only once, here.
        itrX = (int) Math.ceil(Gdx.graphics.getWidth()/tileWidth);
        itrY = (int) Math.ceil(Gdx.graphics.getHeight()/tileHeight);
        // The quotients are integer divisions, rounded down, so one more tile per axis covers the
        // leftover strip, e.g. 800 / 150 gives 5, plus 1 is 6 tiles spanning 900.
        itrX+=1;
        itrY+=1;
    }
    /**
     * Draws the tiled sprite to desired area
     *
     * @param   batch   the spritebatch to draw with
     * @param   delta   the time since the last frame
     */
    @Override
    public void draw(SpriteBatch batch, float delta)
    {
        // Tiles start at (0, 0) and ignore the sprite's position.
        for(int i=0;i<itrX;i++)
            for(int j=0;j<itrY;j++)
                batch.draw(getRegion(),i*getWidth(),j*getHeight());
    }
}
