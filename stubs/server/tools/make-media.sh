#!/bin/sh
# Stands in for the video CDN's media: makes the tiny test clip the stub server plays for every video
# (HLS playlist + two 1 s MPEG-TS segments, and the same clip as MP4) from ffmpeg's own test pattern
# and a sine tone. Nothing is downloaded. Needs Debian's ffmpeg (apt-get install ffmpeg); the output
# is committed under stubs/server/data/media, so builds never run this.
set -e
out="$(cd "$(dirname "$0")/../data/media" && pwd)"
mkdir -p "$out/hls"
src="-f lavfi -i testsrc=size=160x90:rate=10:duration=2 -f lavfi -i sine=frequency=440:sample_rate=22050:duration=2"
enc="-c:v libx264 -profile:v baseline -pix_fmt yuv420p -g 10 -crf 35 -c:a aac -b:a 24k -ac 1"
ffmpeg -y -loglevel error $src $enc -movflags +faststart "$out/clip.mp4"
ffmpeg -y -loglevel error $src $enc -f hls -hls_time 1 -hls_list_size 0 -hls_playlist_type vod \
  -hls_segment_filename "$out/hls/seg%d.ts" "$out/hls/clip.m3u8"
sed -i '1a # Stands in for the video CDN: the clip every stub video plays (stubs/server/tools/make-media.sh).' "$out/hls/clip.m3u8"
ls -l "$out" "$out/hls"
