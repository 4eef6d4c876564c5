package com.elvevo.biogame.sprites;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

/**
 * A basic sprite with a position and size, optionally animated through a horizontal
 * strip of frames in its texture.
 */
public class Sprite
{
    /** the texture of the sprite */
    private Texture texture;

    /** the number of frames in the sprite */
    private final int NUM_FRAMES;

    /** the size of each frame */
    private final int FRAME_W, FRAME_H;

    /** the width and height of the sprite */
    private float width, height;

    /** the position of the sprite, represented as a vector */
    private Vector2 pos;
    public enum TypeOfSprite {STATIC,ANIMATED};

    /** the current frame of the sprite */
    protected int frameNum;
    /**
     * Seconds per frame, e.g. fps 10 gives 0.1; 0 turns animation off in update.
     */
    private float frameLength;
    private Vector2 framePos;

    /** the time since the last frame was updated */
    private float lastUpdate;

    protected Boolean idle;

    /**
     * Constructor for the sprite class
     *
     * @param   texture     the texture to use as a sprite
     * @param   spriteWidth the width that the sprite should become
     * @param   spriteHeight    the height that the sprite should become
     * @param   numFrames   the number of frames that the animated version of the sprite uses
     * @param   fps the frames per second that the sprite should be updated at
     */
    public Sprite(Texture texture, int spriteWidth, int spriteHeight, int numFrames, int fps)
    {
        // Frames here are the sprite's own size, laid out in a horizontal strip: frame n starts at
        // x = n * width.
        this.texture = texture;
        NUM_FRAMES = numFrames;
        width = spriteWidth;
        height = spriteHeight;
        FRAME_W = spriteWidth;
        FRAME_H = spriteHeight;
        pos = new Vector2(0,0);
        frameNum = 0;
        idle = true;

        framePos = new Vector2(0,0);

        // fps 0 gives frameLength 0, which disables animation and avoids dividing by zero.
        frameLength = fps != 0 ? 1.0f/fps : 0.0f;
        lastUpdate = 0;
    }

    /**
     * Constructor for the sprite class
     *
     * @param   texture     the texture to use as a sprite
     * @param   spriteWidth the width that the sprite should become
     * @param   spriteHeight    the height that the sprite should become
     * @param   frameWidth the width of each frame in the texture
     * @param   frameHeight the height of each frame in the texture
     * @param   numFrames   the number of frames that the animated version of the sprite uses
     * @param   fps the frames per second that the sprite should be updated at
     */
    public Sprite(Texture texture, int spriteWidth, int spriteHeight, int frameWidth, int frameHeight, int numFrames, int fps)
    {
        this.texture = texture;
        NUM_FRAMES = numFrames;
        width = spriteWidth;
        height = spriteHeight;
        FRAME_W = frameWidth;
        FRAME_H = frameHeight;

        pos = new Vector2(0,0);
        frameNum = 0;

        //offsets if FRAME size is bigger than the sprite size
        //to center the animation
        float frameX = frameWidth > spriteWidth ? (frameWidth-spriteWidth)/2 : frameWidth;
        // Half the excess in integer division, e.g. a frame of 85 over a sprite of 80 gives 2.
        float frameY = frameHeight > spriteHeight ? (frameHeight-spriteHeight)/2 : frameHeight;

        framePos = new Vector2(frameX, frameY);
        idle = true;

        frameLength = fps != 0 ? 1.0f/fps : 0.0f;
        lastUpdate = 0;
    }
    /**
     * Constructor for the sprite class
     * Default implementation.
     *
     * @param   texture     the texture to use as a sprite
     */
    public Sprite( Texture texture )
    {   this.texture = texture;
        // A single frame covering the whole texture; frameLength 0 keeps it from ever changing.
        NUM_FRAMES = 1; // no frames

        FRAME_W = texture.getWidth();
        FRAME_H = texture.getHeight();
        width = texture.getWidth();
        height = texture.getHeight();

        pos = new Vector2(0,0);
        framePos = new Vector2(0,0);
        frameLength = 0;
        idle = true;

        lastUpdate = 0;
    }

    /**
     * Draws the current frame of the sprite
     *
     * @param   batch   the spritebatch to use to draw to
     * @param   delta   the time since the last frame
     */
    public void draw(SpriteBatch batch, float delta)
    {   batch.draw(getRegion(), pos.x,pos.y, width,height);
    }

    /**
     * Updates the sprite, mainly used for animation
     *
     * @param   delta   the time since the last frame
     */
    public void update(float delta)
    {
        // numFrames must be at least 1 whenever fps is nonzero, or the modulo divides by zero. The
        // call that advances the frame does not add delta, so leftover time is dropped.
        if(frameLength > 0)
        {   if(lastUpdate > frameLength)
            {   frameNum = ((frameNum+1)%getNumFrames());
                lastUpdate = 0;
            }
            else lastUpdate = lastUpdate+delta;
        }
    }

    /**
     * Gets a bounding rectangle of the given size centred on the sprite.
     * <p>Used where the collision area needs to be smaller than the actual sprite.
     * To do this, the position of the rectangle is calculated with
     * respect to the position and size of the sprite.
     * </p>
     * @param   rw  the width of the desired rectangle
     * @param   rh  the height of the desired rectangle
     * @return      the desired bounding rectangle
     */
    protected Rectangle boundingRectangle(int rw, int rh)
    {   float x = (this.width/2 - rw/2) + pos.x;
        // rw / 2 and rh / 2 are integer divisions, e.g. width 100 and rw 40 give an x of pos.x +
        // 30.
        float y = (this.height/2 - rh/2) + pos.y;
        return new Rectangle((int)x, (int)y, rw, rh);
    }

    /**
     * Checks whether the sprite is idle
     *
     * @return  the idle boolean
     */
    public Boolean isIdle()
    {
        return idle;
    }

    /**
     * Sets the idle boolean to desired state
     *
     * @param	i	the state of the idle boolean
     */
    public void setIdle(Boolean i)
    {
        idle = i;
    }

    /**
     * Gets the number of frames of the sprite
     *
     * @return  the number of frames
     */
    public int getNumFrames()
    {
        return NUM_FRAMES;
    }

    /**
     * Sets the frame of the sprite to desired value.
     *
     * @param   i   the desired frame
     */
    public void setFrameNum(int i)
    {
        // The value is not range-checked here; update wraps it on its next advance.
        frameNum = i;
    }

    /**
     * Gets the texture region, or current frame.
     *
     * @return  the current texture region
     * @see TextureRegion
     * */
    public TextureRegion getRegion()
    {
        return new TextureRegion(texture,frameNum*FRAME_W,0,FRAME_W,FRAME_H);
    }

    /**
     * Gets the texture of the sprite
     *
     * @return  the sprites Texture
     */
    public Texture getTexture()
    {
        return texture;
    }

    /**
     * Sets the position of the main sprite bounds.
     * @param   x   the desired x value
     * @param   y   the desired y value
     */
    public void setPosition(float x, float y)
    {
        pos = new Vector2(x,y);
    }

    /**
     * Centers the sprite horizontally
     *
     */
    public void centerX()
    {
        // Screen width / 2 is integer division, e.g. 801 gives 400.
        pos = new Vector2(Gdx.graphics.getWidth()/2 - (getWidth()/2),pos.y);
    }
    /**
     * Centers the sprite vertically
     *
     */
    public void centerY()
    {
        pos = new Vector2(pos.x,Gdx.graphics.getHeight()/2 - (getHeight()/2));
    }

    /**
     * Centers the sprite on x and y axis
     *
     */
    public void center()
    {
        centerX();
        centerY();
    }

    /**
     * Gets the X position
     *
     * @return  current x value
     */
    public float getX()
    {
        return pos.x;
    }

    /**
     * Gets the Y position
     *
     * @return  current y value
     */
    public float getY()
    {
        return pos.y;
    }

    /**
     * Sets the size of the sprite
     *
     * @param   newWidth    the new width
     * @param   newHeight   the new height
     */
    public void setSize(int newWidth, int newHeight)
    {
        width = newWidth;
        height = newHeight;
    }
    /**
     * Does nothing.
     *
     * @param   newWidth    the new width
     * @param   newHeight   the new height
     */
    public void setFrameSize(int newWidth, int newHeight){}

    /**
     * Sets the size of the sprite by only using a width.
     * <p>Sets the size of the sprite by only using a width, and
     *    using the ratio to keep the height perfect
     * </p>
     * @param   newWidth    the desired width
     */
    public void setSizeViaWidth(float newWidth)
    {   float ratio = newWidth/width;
        // The ratio uses the old width, so it must be computed before width is overwritten, e.g.
        // 200x100 to width 100 gives ratio 0.5 and height 50.
        width = newWidth;
        height = height*ratio;
    };

    /**
     * Sets the size of the sprite by only using a height.
     * <p>Sets the size of the sprite by only using a height, and
     *    using the ratio to keep the width perfect
     * </p>
     * @param   newHeight    the desired height
     */
    public void setSizeViaHeight(int newHeight)
    {   float ratio = newHeight/height;
        height = newHeight;
        // Unlike setSizeViaWidth, the new width is truncated to an int.
        width = (int)(width*ratio);
    }

    /**
     * Gets the current height of the sprite
     * @return  the height
     */
    public float getHeight()
    {
        return height;
    }

    /**
     * Gets the current width of the sprite
     * @return  the width
     **/
    public float getWidth()
    {   return width;
    }

    /**
     * Gets the width of each frame
     * @return  the frame width
     */
    public float getFrameWidth() {
        return FRAME_W;
    }

    /**
     * Gets the height of each frame
     * @return  the frame height
     */
    public float getFrameHeight()
    {
        return FRAME_H;
    }

    /**
     * Moves the sprite to a position x and y from current, with velocity speed along the line.
     * This movement is eased into if requested, or just a straight movement.
     *
     * @param   x       the destination x
     * @param   y       the destination y
     * @param   speed   the moving speed of the sprite
     * @param   ease    what kind of movement to use
     */
    public void move(float x, float y, float speed, boolean ease)
    {   float newX=0,newY=0,dx,dy,rx,ry,multiplier;
        // One step per call towards (x, y), not a jump; callers repeat it each frame.
        multiplier = speed;
        dx = x - pos.x;
        dy = y - pos.y;

        if(dx != 0 && dy != 0) //speed based on direction. moves and eases into destination
        {   float length = (float)Math.sqrt(dx*dx + dy*dy);
            rx = dx/length;
            ry = dy/length;
            newX = pos.x + ((rx) * multiplier);
            newY = pos.y + ((ry) * multiplier);
        }
        else //straight up, down, left or right.
        {   if(ease)
            {   rx = dx;
                ry = dy;
                newX = pos.x + ((rx) * multiplier/5);
                newY = pos.y + ((ry) * multiplier/5);
            }
            else
            {   rx = dx != 0.0f ? dx/Math.abs(dx) : 0;
                ry = dy != 0.0f ? dy/Math.abs(dy) : 0;

                newX = pos.x + ((rx) * multiplier);
                newY = pos.y + ((ry) * multiplier);
            }
        }
        pos.x = newX;
        pos.y = newY;
    }
    /**
     * Grows or shrinks the sprite a step towards the given width, keeping it centred.
     *
     * @param   newWidth    the desired new width
     * @param   delta   the time since the last frame
     * @param   ease    the type of resize to use
     */
    public void resizeByWidth(int newWidth, float delta, boolean ease)
    {   float multiplier = 4f;
        // Eased resizing closes 4/5 of the gap, e.g. 100 towards 200 gives 180; otherwise it steps
        // 4 units.
        float newW,rw,dw = newWidth - getWidth();
        if(dw != 0)
        {   if(ease) newW = getWidth() + ((dw) * multiplier/5);
            else
            {   rw = dw/Math.abs(dw);
                newW = getWidth() + ((rw) * multiplier);
            }
            // The old size is captured before resizing so the shift can be half the growth on each
            // axis, keeping the centre fixed, e.g. 100x50 to 180x90 shifts by -40 and -20.
            float oldW = getWidth();
            float oldH = getHeight();
            setSizeViaWidth(newW);

            // Re-read because setSizeViaWidth also scaled the height by the same ratio.
            newW = getWidth();
            float newH = getHeight();
            float cw = (newW-oldW)/2;
            float ch = (newH-oldH)/2;

            setPosition(getX()- cw, getY()-ch);
        }

    }
    /**
     * Gets the time since the last frame update
     *
     * @return  the time since the last frame update
     */
    protected float getLastUpdate() {
        return lastUpdate;
    }

    /**
     * Sets the time since the last frame
     *
     * @param   delta   the time since the last frame
     */
    protected void setLastUpdate(float delta) {
        lastUpdate = delta;
    }
}
